package forum.api

import Mh.o_2
import Mh.p_2
import Mh.s_2
import Mh.t_2
import com.mitanix.component_forum.data.json.request.CreateForumItemRequestJson
import com.mitanix.component_forum.data.json.request.EditForumPostRequestJson
import com.mitanix.component_forum.data.json.response.CreateForumPostResponseJson
import com.mitanix.component_forum.data.json.response.EditForumPostResponseJson
import com.mitanix.component_forum.data.json.response.GetForumItemResponseJson
import com.mitanix.component_forum.data.json.response.GetStreamListResponseJson

interface PostApi {
    @Mh.f_2("forum_posts/{postId}")
    fun getForumPost(
        @s_2("postId") postId: Long
    ): Kh.b_2<GetForumItemResponseJson>

    /**
     * Shares the stream endpoint; the default filter_type limits results to forum posts.
     */
    @Mh.f_2("stream")
    fun getList(
        @t_2("offset") offset: Int = 0,
        @t_2("limit") limit: Int = 10,
        @t_2("filter_type") filterType: String = "forum_post"
    ): Kh.b_2<GetStreamListResponseJson>

    /**
     * The path uses id here, while the get call names the same segment postId.
     */
    @Mh.b_2("forum_posts/{id}")
    fun deleteForumPost(
        @s_2("id") id: Long
    ): Kh.b_2<Any>

    /**
     * The request type is shared with MarketApi.createForumMarket; only the path and response type
     * differ.
     */
    @o_2("forum_posts")
    fun createForumPost(
        @Mh.a_2 body: CreateForumItemRequestJson
    ): Kh.b_2<CreateForumPostResponseJson>

    /**
     * The id goes in the path and the changes go in the body.
     */
    @p_2("forum_posts/{id}")
    fun editForumPost(
        @s_2("id") id: Long,
        @Mh.a_2 body: EditForumPostRequestJson
    ): Kh.b_2<EditForumPostResponseJson>
}
