package forum.api

import Mh.s_2
import Mh.t_2
import com.mitanix.component_forum.data.json.response.GetForumItemResponseJson
import com.mitanix.component_forum.data.json.response.GetStreamListResponseJson

interface NewsApi {
    /**
     * The id fills the newsId path segment.
     */
    @Mh.f_2("news/{newsId}")
    fun getForumNews(
        @s_2("newsId") newsId: Long
    ): Kh.b_2<GetForumItemResponseJson>

    /**
     * Shares the stream endpoint; the default filter_type limits results to news unless another
     * value is passed.
     */
    @Mh.f_2("stream")
    fun getList(
        @t_2("offset") offset: Int = 0,
        @t_2("limit") limit: Int = 10,
        @t_2("filter_type") filterType: String = "news"
    ): Kh.b_2<GetStreamListResponseJson>
}
