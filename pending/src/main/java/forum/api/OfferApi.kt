package forum.api

import Mh.o_2
import Mh.s_2
import Mh.t_2
import com.mitanix.component_forum.data.json.response.GetForumItemResponseJson
import com.mitanix.component_forum.data.json.response.GetStreamListResponseJson
import com.mitanix.component_forum.data.json.response.RedeemSpecialOfferResponseJson

interface OfferApi {
    @Mh.f_2("offers/{id}")
    fun getOffer(
        @s_2("id") id: Long
    ): Kh.b_2<GetForumItemResponseJson>

    /**
     * Shares the stream endpoint; the default filter_type limits results to offers.
     */
    @Mh.f_2("stream")
    fun getList(
        @t_2("offset") offset: Int = 0,
        @t_2("limit") limit: Int = 10,
        @t_2("filter_type") filterType: String = "offer"
    ): Kh.b_2<GetStreamListResponseJson>

    /**
     * Redeeming sends only the id, on the offer's use sub-path, with no request body.
     */
    @o_2("offers/{id}/use")
    fun redeemSpecialOffer(
        @s_2("id") id: Long
    ): Kh.b_2<RedeemSpecialOfferResponseJson>
}
