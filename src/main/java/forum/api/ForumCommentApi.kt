/*
 * Retrofit interface for a forum item's comments and read state, with forumType as the leading
 * path segment of every endpoint.
 */
package forum.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Call
import com.mitanix.component_forum.data.json.request.CreateForumCommentRequestJson
import com.mitanix.component_forum.data.json.response.CreateForumCommentResponseJson
import com.mitanix.component_forum.data.json.response.GetForumCommentListResponseJson

interface ForumCommentApi {

    /**
     * Pages comments with offset and limit (defaults 0 and 10), descending on
     * order_by[cms_created] unless orderBy says otherwise; for example, offset 10 with limit 10
     * requests the second page.
     */
    @GET("{forumType}/{id}/comments")
    fun getForumCommentList(
        @Path("forumType") forumType: String,
        @Path("id") postId: Long,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 10,
        @Query("order_by[cms_created]") orderBy: String = "DESC"
    ): Call<GetForumCommentListResponseJson>

    /**
     * The response body is typed Any, so callers get no structured result.
     */
    @POST("{forumType}/{forumItemId}/read")
    fun markAsRead(
        @Path("forumType") forumType: String,
        @Path("forumItemId") forumItemId: Long,
    ): Call<Any>

    @POST("{forumType}/{postId}/comments")
    fun createForumComment(
        @Path("forumType") forumType: String,
        @Path("postId") postId: Long,
        @Body body: CreateForumCommentRequestJson
    ): Call<CreateForumCommentResponseJson>
}
