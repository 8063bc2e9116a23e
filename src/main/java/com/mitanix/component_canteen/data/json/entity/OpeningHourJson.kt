/*
 * Holds one opening-hours entry read from JSON, with every field nullable and none given a default
 * value.
 */
package com.mitanix.component_canteen.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OpeningHourJson(
    val id: Long?,
    val day: String?,
    val from: String?,
    val to: String?,
    val from_iso: String?,
    val to_iso: String?,
    val opened: Boolean?,
    val is_today: Boolean?
)
