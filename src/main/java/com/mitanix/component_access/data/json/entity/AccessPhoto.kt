/*
 * Moshi-serialized value with a nullable approval flag and nullable mode string.
 */
package com.mitanix.component_access.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AccessPhoto(
    val approval: Boolean?,
    val mode: String?
)
