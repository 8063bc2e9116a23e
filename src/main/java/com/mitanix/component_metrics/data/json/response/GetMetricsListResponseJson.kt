/*
 * Holds the metrics list reply as a non-null list of items, which may be empty, handled by the
 * matching Moshi adapter.
 */
package com.mitanix.component_metrics.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.component_metrics.data.json.entity.MetricsListItemJson

@Keep
@JsonClass(generateAdapter = true)
data class GetMetricsListResponseJson(
    val metrics : List<MetricsListItemJson>,
)
