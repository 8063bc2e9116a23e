/*
 * Holds one metrics detail entry parsed from JSON; only id is required, and the snake_case
 * property names match the JSON keys directly.
 */
package com.mitanix.component_metrics.data.json.entity

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import com.mitanix.baseapp.data.json.entity.ImageJson

@Keep
@JsonClass(generateAdapter = true)
data class MetricsDetailItemJson (
    val id: Long,
    val name: String?,
    val overline: String?,
    val underline: String?,
    val text: String?,
    val gallery: List<ImageJson>?,
    val url: String?,
    val app_store: String?,
    val google_play: String?
    )
