package forum.api

import Mh.o_2
import Mh.p_2
import Mh.s_2
import Mh.t_2
import com.mitanix.component_forum.data.json.request.CreateForumItemRequestJson
import com.mitanix.component_forum.data.json.request.EditForumMarketRequestJson
import com.mitanix.component_forum.data.json.response.CreateForumMarketResponseJson
import com.mitanix.component_forum.data.json.response.EditForumMarketResponseJson
import com.mitanix.component_forum.data.json.response.GetForumItemResponseJson
import com.mitanix.component_forum.data.json.response.GetStreamListResponseJson
import com.mitanix.component_forum.data.json.response.MarkMarketAsEndedResponseJson

interface MarketApi {
    @Mh.f_2("forum_markets/{id}")
    fun getForumMarket(@s_2("id") id: Long): Kh.b_2<GetForumItemResponseJson>

    /**
     * Shares the stream endpoint with the other APIs; only the default filter_type narrows it to
     * market items.
     */
    @Mh.f_2("stream")
    fun getList(
        @t_2("offset") offset: Int = 0,
        @t_2("limit") limit: Int = 10,
        @t_2("filter_type") filterType: String = "forum_market"
    ): Kh.b_2<GetStreamListResponseJson>

    /**
     * Delete returns an untyped body, while ending a market uses its own end sub-path and a typed
     * response.
     */
    @Mh.b_2("forum_markets/{id}")
    fun deleteForumMarket(
        @s_2("id") id: Long
    ): Kh.b_2<Any>

    /**
     * Takes the same request type as PostApi.createForumPost, but the response type is different.
     */
    @o_2("forum_markets")
    fun createForumMarket(
        @Mh.a_2 body: CreateForumItemRequestJson
    ): Kh.b_2<CreateForumMarketResponseJson>

    @o_2("forum_markets/{id}/end")
    fun endForumMarket(
        @s_2("id") id: Long
    ): Kh.b_2<MarkMarketAsEndedResponseJson>

    /**
     * The id goes in the path and the changes go in the body, unlike create, which sends only a
     * body.
     */
    @p_2("forum_markets/{id}")
    fun editForumMarket(
        @s_2("id") id: Long,
        @Mh.a_2 body: EditForumMarketRequestJson
    ): Kh.b_2<EditForumMarketResponseJson>
}
