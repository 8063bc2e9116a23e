/*
 * Holds one guide category from JSON: a required id and name, with an optional list of its guides.
 */
package com.mitanix.component_about.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GuideCategoryJson(
    val id: Int,

    val name: String,

    val guides: List<GuideJson>?,
)
