/*
 * Record with a required id and three optional strings that default to null when omitted.
 */
package com.mitanix.component_about.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DocumentFileJson(
    val id: Long,
    val uuid: String? = null,
    val url: String? = null,
    val thumbnail_pattern: String? = null,
)
