/*
 * Retrofit interface for forum posts: fetch, create, edit and delete under forum_posts, with
 * listing through the shared stream endpoint.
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
import com.mitanix.component_forum.data.json.request.EditForumPostRequestJson
import com.mitanix.component_forum.data.json.response.CreateForumPostResponseJson
import com.mitanix.component_forum.data.json.response.EditForumPostResponseJson
import com.mitanix.component_forum.data.json.response.GetForumItemResponseJson
import com.mitanix.component_forum.data.json.response.GetStreamListResponseJson

interface PostApi {
    @GET("forum_posts/{postId}")
    fun getForumPost(
        @Path("postId") postId: Long
    ): Call<GetForumItemResponseJson>

    /**
     * filter_type defaults to forum_post, so a call with no arguments requests 10 entries from
     * offset 0.
     */
    @GET("stream")
    fun getList(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 10,
        @Query("filter_type") filterType: String = "forum_post"
    ): Call<GetStreamListResponseJson>

    /**
     * Deletion yields Call<Any>, with no typed response body.
     */
    @DELETE("forum_posts/{id}")
    fun deleteForumPost(
        @Path("id") id: Long
    ): Call<Any>

    /**
     * Creation shares CreateForumItemRequestJson with markets, while editing takes the
     * post-specific EditForumPostRequestJson.
     */
    @POST("forum_posts")
    fun createForumPost(
        @Body body: CreateForumItemRequestJson
    ): Call<CreateForumPostResponseJson>

    @PUT("forum_posts/{id}")
    fun editForumPost(
        @Path("id") id: Long,
        @Body body: EditForumPostRequestJson
    ): Call<EditForumPostResponseJson>
}
