/*
 * Holds the dashboard payload: a required salutation, a weather object and a list of widgets.
 */
package com.mitanix.feature_dashboard.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DashboardJson(
        val salutation: String,
        val weather: WeatherJson,
        val widgets: List<WidgetJson>
)
