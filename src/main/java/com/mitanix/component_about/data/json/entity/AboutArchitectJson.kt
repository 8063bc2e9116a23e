/*
 * Holds an architect's name, company, image and quote; every field is nullable, so keys absent
 * from the JSON stay null.
 */
package com.mitanix.component_about.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.ImageJson

@JsonClass(generateAdapter = true)
@Keep
data class AboutArchitectJson(
    val name: String?,
    val company: String?,
    val image: ImageJson?,
    val quote: String?
)
