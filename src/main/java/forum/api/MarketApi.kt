/*
 * Retrofit interface for forum market items: fetch, create, edit, end and delete by id under
 * forum_markets, with listing through the shared stream endpoint.
 */
package forum.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Call
import com.mitanix.component_forum.data.json.request.CreateForumItemRequestJson
import com.mitanix.component_forum.data.json.request.EditForumMarketRequestJson
import com.mitanix.component_forum.data.json.response.CreateForumMarketResponseJson
import com.mitanix.component_forum.data.json.response.EditForumMarketResponseJson
import com.mitanix.component_forum.data.json.response.GetForumItemResponseJson
import com.mitanix.component_forum.data.json.response.GetStreamListResponseJson
import com.mitanix.component_forum.data.json.response.MarkMarketAsEndedResponseJson

interface MarketApi {
    @GET("forum_markets/{id}")
    fun getForumMarket(@Path("id") id: Long): Call<GetForumItemResponseJson>

    /**
     * Lists come from stream, narrowed by filter_type, which defaults to forum_market; offset and
     * limit default to 0 and 10.
     */
    @GET("stream")
    fun getList(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 10,
        @Query("filter_type") filterType: String = "forum_market"
    ): Call<GetStreamListResponseJson>

    /**
     * Deletion returns Call<Any>, so no typed body is available.
     */
    @DELETE("forum_markets/{id}")
    fun deleteForumMarket(
        @Path("id") id: Long
    ): Call<Any>

    /**
     * Creation takes the shared CreateForumItemRequestJson, while edits use the market-specific
     * EditForumMarketRequestJson.
     */
    @POST("forum_markets")
    fun createForumMarket(
        @Body body: CreateForumItemRequestJson
    ): Call<CreateForumMarketResponseJson>

    /**
     * Ending uses its own POST sub-path rather than the PUT edit.
     */
    @POST("forum_markets/{id}/end")
    fun endForumMarket(
        @Path("id") id: Long
    ): Call<MarkMarketAsEndedResponseJson>

    @PUT("forum_markets/{id}")
    fun editForumMarket(
        @Path("id") id: Long,
        @Body body: EditForumMarketRequestJson
    ): Call<EditForumMarketResponseJson>
}
