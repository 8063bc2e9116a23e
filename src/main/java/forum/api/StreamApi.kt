/*
 * Retrofit interface for paging the stream endpoint with an optional filter.
 */
package forum.api

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call
import com.mitanix.component_forum.data.json.response.GetStreamListResponseJson

interface StreamApi {

    /**
     * Retrofit omits a null query value, so the default sends no filter_type.
     */
    @GET("stream")
    fun getList(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 10,
        @Query("filter_type") filterType: String? = null
    ): Call<GetStreamListResponseJson>
}
