/*
 * Holds the data list of BlackListedDeviceJson entries, which may be null, for Moshi
 * serialisation.
 */
package com.mitanix.baseapp.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.BlackListedDeviceJson

@Keep
@JsonClass(generateAdapter = true)
data class GetBlackListedDevicesResponseJson(
    val data: List<BlackListedDeviceJson>?
)
