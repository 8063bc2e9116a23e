/*
 * Retrofit builds these calls. Each returns an unstarted Call that the caller must execute or
 * enqueue, and the detail path takes the metric's Long id.
 */
package api

import com.mitanix.component_metrics.data.json.response.GetMetricsDetailResponseJson
import com.mitanix.component_metrics.data.json.response.GetMetricsListResponseJson
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/** The metrics API: the building's metrics and one metric's detail. */
interface PairKeySource {

    @GET("metrics")
    fun getMetricList(): Call<GetMetricsListResponseJson>

    @GET("metrics/{metricId}")
    fun getMetricDetail(@Path("metricId") id: Long): Call<GetMetricsDetailResponseJson>
}
