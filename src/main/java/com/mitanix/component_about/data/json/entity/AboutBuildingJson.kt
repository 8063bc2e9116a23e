/*
 * Holds a building's name, address, image gallery and description; all fields are nullable and
 * stay null when absent.
 */
package com.mitanix.component_about.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.ImageJson

@JsonClass(generateAdapter = true)
@Keep
data class AboutBuildingJson(
    val name: String?,
    val address: String?,
    val gallery: List<ImageJson>?,
    val description: String?
)
