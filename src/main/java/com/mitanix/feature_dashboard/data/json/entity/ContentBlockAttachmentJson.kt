/*
 * Plain data holder for one attachment of a content block, with every property nullable.
 */
package com.mitanix.feature_dashboard.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ContentBlockAttachmentJson(
        val file_name: String?,
        val rank: Int?,
        val uuid: String?,
        val url: String?,
		val thumbnail_pattern: String?,
)
