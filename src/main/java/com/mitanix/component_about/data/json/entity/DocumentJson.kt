/*
 * Holds one document record read from JSON. Only id is required, and the other five fields default
 * to null when absent.
 */
package com.mitanix.component_about.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DocumentJson(
    val id: Long,
    val name: String? = null,
    val description: String? = null,
    val size: String? = null,
    val mime: String? = null,
    val file: DocumentFileJson? = null
)
