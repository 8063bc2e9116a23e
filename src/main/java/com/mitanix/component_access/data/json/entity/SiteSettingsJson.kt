/*
 * Holds site settings read from JSON; every property is nullable, and the key access_photo maps to
 * accessPhoto.
 */
package com.mitanix.component_access.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SiteSettingsJson(
    @field:Json(name = "access_photo") val accessPhoto: AccessPhoto?,
    val has_unified_dpa: Boolean?,
    val modules: List<Module>?,
    val timezone: String?,
)
