/*
 * Decoded JSON shape with four nullable parts (building, architect, image gallery and facts);
 * Moshi generates its adapter.
 */
package com.mitanix.component_about.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.ImageJson

@JsonClass(generateAdapter = true)
@Keep
data class AboutJson(
    val about_building: AboutBuildingJson?,
    val architect: AboutArchitectJson?,
    val gallery: List<ImageJson>?,
    val facts: List<AboutFactJson>?,
)
