package forum.api

import Mh.t_2
import com.mitanix.component_forum.data.json.response.GetStreamListResponseJson

interface StreamApi {

    /**
     * Pages by offset and limit, ten items by default; filterType has no fixed default here.
     */
    @Mh.f_2("stream")
    fun getList(
        @t_2("offset") offset: Int = 0,
        @t_2("limit") limit: Int = 10,
        @t_2("filter_type") filterType: String? = null
    ): Kh.b_2<GetStreamListResponseJson>
}
