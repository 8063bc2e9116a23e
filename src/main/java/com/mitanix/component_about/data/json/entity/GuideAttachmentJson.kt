/*
 * Holds one guide attachment read from JSON. id is required, while file_name, rank, the ImageJson
 * file_id and about_guide_id default to null.
 */
package com.mitanix.component_about.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.ImageJson

@JsonClass(generateAdapter = true)
@Keep
data class GuideAttachmentJson(
    val id: Long,
    val file_name: String? = null,
    val rank: Int? = null,
    val file_id: ImageJson? = null,
    val about_guide_id: Int? = null
)
