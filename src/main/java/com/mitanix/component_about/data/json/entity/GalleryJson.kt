/*
 * Holds one gallery item read from JSON. id takes any non-null JSON value, and the other fields
 * are nullable with no defaults.
 */
package com.mitanix.component_about.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.ImageJson

@JsonClass(generateAdapter = true)
@Keep
data class GalleryJson(
    val id: Any,
    val title: String?,
    val type: String?,
    val rank: Int?,
    val file: ImageJson?
)
