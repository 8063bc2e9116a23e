/*
 * Holds one guide as read from JSON: a required id, nullable text fields and cover image, and an
 * optional list of GuideAttachmentJson attachments.
 */
package com.mitanix.component_about.data.json.entity

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GuideJson(
    val id: Long,

    val uuid: String?,

    val name: String?,

    val type: String?,

    val company: String?,

    val subtitle: String?,

    val text: String?,

    val cover_image: ImageJson?,

    val attachments: List<GuideAttachmentJson>?,
)
