/*
 * Site details: an optional partner object and a required timezone string.
 */
package com.mitanix.baseapp.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SiteDetailJson(
    val partner: SitePartnerJson?,
    val timezone: String
)
