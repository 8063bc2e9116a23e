/*
 * Declares Retrofit endpoints for the dashboard of a given type and for content blocks, both as a
 * list and singly by id. Each method returns an unexecuted Call for the caller to run.
 */
package app.dashboard.api

import com.mitanix.feature_dashboard.data.json.response.GetContentBlockListResponseJson
import com.mitanix.feature_dashboard.data.json.response.GetContentBlockResponseJson
import com.mitanix.feature_dashboard.data.json.response.GetDashboardResponseJson
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DashboardApi {

    @GET("dashboard")
    fun getDashboard(
        @Query("type") type: String,
    ): Call<GetDashboardResponseJson>

    /**
     * Unless the caller overrides it, the list request carries no-limit=true, and a null offset
     * leaves the offset parameter out.
     */
    @GET("content-blocks")
    fun getContentBlocksList(
        @Query("offset") offset: Int? = 0,
        @Query("no-limit") noLimit: Boolean = true,
    ): Call<GetContentBlockListResponseJson>

    @GET("content-blocks/{contentBlockId}")
    fun getContentBlock(
        @Path("contentBlockId") id: Long,
    ): Call<GetContentBlockResponseJson>
}
