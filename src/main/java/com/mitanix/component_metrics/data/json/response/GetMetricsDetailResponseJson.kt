/*
 * Holds the metrics detail reply as one non-null metric object, which Moshi reads and writes
 * through the adapter named after this class.
 */
package com.mitanix.component_metrics.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.component_metrics.data.json.entity.MetricsDetailItemJson

@Keep
@JsonClass(generateAdapter = true)
data class GetMetricsDetailResponseJson(
    val metric : MetricsDetailItemJson,
)
