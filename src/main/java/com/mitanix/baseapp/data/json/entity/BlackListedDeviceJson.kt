/*
 * Holds a device entry with an optional nested card provider; every field is nullable.
 */
package com.mitanix.baseapp.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BlackListedDeviceJson(
    val uuid: String?,
    val name: String?,
    val card_provider: CardProviderJson?,
    val platform: String?,
    val wireless_technology: String?
)
