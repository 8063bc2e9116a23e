/*
 * Data holder for one content block as it appears in JSON, with nested photos and attachments.
 */
package com.mitanix.feature_dashboard.data.json.entity

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

/**
 * Only id and dashboard are non-null, and the paired adapter throws if either is missing or null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ContentBlockJson(
        val id: Long,
        val uuid: String?,
        val title: String?,
        val category: String?,
        val perex: String?,
        val body: String?,
        val phone_number: String?,
        val website: String?,
        val email: String?,
        val facebook: String?,
        val dashboard: String,
        val photos: List<ImageJson>?,
        val attachments: List<ContentBlockAttachmentJson>?
)
