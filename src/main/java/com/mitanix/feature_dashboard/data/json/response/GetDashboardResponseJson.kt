/*
 * Holds a response with a required non-null dashboard; its adapter rejects JSON that lacks one.
 */
package com.mitanix.feature_dashboard.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.feature_dashboard.data.json.entity.DashboardJson

@JsonClass(generateAdapter = true)
@Keep
data class GetDashboardResponseJson(
    val dashboard: DashboardJson,
)
