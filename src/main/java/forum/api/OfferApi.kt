/*
 * Retrofit interface to fetch an offer, page offers from stream, and redeem an offer by id.
 */
package forum.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Call
import com.mitanix.component_forum.data.json.response.GetForumItemResponseJson
import com.mitanix.component_forum.data.json.response.GetStreamListResponseJson
import com.mitanix.component_forum.data.json.response.RedeemSpecialOfferResponseJson

interface OfferApi {
    @GET("offers/{id}")
    fun getOffer(
        @Path("id") id: Long
    ): Call<GetForumItemResponseJson>

    /**
     * filter_type defaults to offer, and offset and limit default to 0 and 10.
     */
    @GET("stream")
    fun getList(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 10,
        @Query("filter_type") filterType: String = "offer"
    ): Call<GetStreamListResponseJson>

    /**
     * Redemption is a POST to the offer's use sub-path with no body.
     */
    @POST("offers/{id}/use")
    fun redeemSpecialOffer(
        @Path("id") id: Long
    ): Call<RedeemSpecialOfferResponseJson>
}
