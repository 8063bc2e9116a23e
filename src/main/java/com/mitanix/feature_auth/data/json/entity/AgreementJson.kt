/*
 * Holds one agreement entry read from JSON, where only type must be present and every other field
 * may be null or absent.
 */
package com.mitanix.feature_auth.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AgreementJson(
    val type: String,
    val is_valid: Boolean?,
    val name: String?,
    val content: String?,
    val popup_title: String?,
    val popup_content: String?,
    val warning_title: String?,
    val warning_content: String?
)
