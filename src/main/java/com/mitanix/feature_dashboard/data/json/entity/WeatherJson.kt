/*
 * Holds weather JSON data: an integer temperature plus text and url strings, all non-null.
 */
package com.mitanix.feature_dashboard.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WeatherJson(
    val temperature: Int,
    val text: String,
    val url: String,
)
