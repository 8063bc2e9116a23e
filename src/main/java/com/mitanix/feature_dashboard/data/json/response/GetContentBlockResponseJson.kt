/*
 * Holds a response whose content_block may be missing or null; Moshi converts it to and from JSON.
 */
package com.mitanix.feature_dashboard.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.feature_dashboard.data.json.entity.ContentBlockJson

@JsonClass(generateAdapter = true)
@Keep
data class GetContentBlockResponseJson(
    val content_block: ContentBlockJson?,
)
