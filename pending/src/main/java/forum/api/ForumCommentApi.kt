package forum.api

import Mh.o_2
import Mh.s_2
import Mh.t_2
import com.mitanix.component_forum.data.json.request.CreateForumCommentRequestJson
import com.mitanix.component_forum.data.json.response.CreateForumCommentResponseJson
import com.mitanix.component_forum.data.json.response.GetForumCommentListResponseJson

interface ForumCommentApi {

    /**
     * forumType fills the first path segment, so one method serves every forum type. By default it
     * returns ten comments, descending by cms_created.
     */
    @Mh.f_2("{forumType}/{id}/comments")
    fun getForumCommentList(
        @s_2("forumType") forumType: String,
        @s_2("id") postId: Long,
        @t_2("offset") offset: Int = 0,
        @t_2("limit") limit: Int = 10,
        @t_2("order_by[cms_created]") orderBy: String = "DESC"
    ): Kh.b_2<GetForumCommentListResponseJson>

    /**
     * The response is typed Any, so no body content is read.
     */
    @o_2("{forumType}/{forumItemId}/read")
    fun markAsRead(
        @s_2("forumType") forumType: String,
        @s_2("forumItemId") forumItemId: Long,
    ): Kh.b_2<Any>

    /**
     * Uses the same path shape as the list call, but with a body and a different method
     * annotation.
     */
    @o_2("{forumType}/{postId}/comments")
    fun createForumComment(
        @s_2("forumType") forumType: String,
        @s_2("postId") postId: Long,
        @Mh.a_2 body: CreateForumCommentRequestJson
    ): Kh.b_2<CreateForumCommentResponseJson>
}
