/*
 * Retrofit interface to fetch one news item by id and page news through the stream endpoint.
 */
package forum.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Call
import com.mitanix.component_forum.data.json.response.GetForumItemResponseJson
import com.mitanix.component_forum.data.json.response.GetStreamListResponseJson

interface NewsApi {
    @GET("news/{newsId}")
    fun getForumNews(
        @Path("newsId") newsId: Long
    ): Call<GetForumItemResponseJson>

    /**
     * filter_type defaults to news; offset and limit default to 0 and 10.
     */
    @GET("stream")
    fun getList(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 10,
        @Query("filter_type") filterType: String = "news"
    ): Call<GetStreamListResponseJson>
}
