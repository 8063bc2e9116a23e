/*
 * Wraps a single DeviceJson under the key device for Moshi serialisation.
 */
package com.mitanix.baseapp.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.DeviceJson

@Keep
@JsonClass(generateAdapter = true)
data class RegisterDeviceTokenRequestJson(
    val device: DeviceJson
)
