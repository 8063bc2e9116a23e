/*
 * Holds a response whose content_blocks list may be missing or null; Moshi converts it to and from
 * JSON.
 */
package com.mitanix.feature_dashboard.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.feature_dashboard.data.json.entity.ContentBlockJson

@JsonClass(generateAdapter = true)
@Keep
data class GetContentBlockListResponseJson(
    val content_blocks: List<ContentBlockJson>?,
)
