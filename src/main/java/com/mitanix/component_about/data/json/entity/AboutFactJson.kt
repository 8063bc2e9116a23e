/*
 * Holds a fact's name, unit, value and icon as nullable strings, with a Moshi-generated adapter.
 */
package com.mitanix.component_about.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AboutFactJson(
    val name: String?,
    val unit: String?,
    val value: String?,
    val icon: String?
)
