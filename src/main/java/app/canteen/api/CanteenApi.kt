/*
 * Declares Retrofit endpoints for reading canteens: one canteen by id, a paged list, a randomly
 * ordered paged list that can be filtered by open state, and a canteen's lunch menu. Each method
 * only builds a Call, and the request runs when the caller executes or enqueues it.
 */
package app.canteen.api

import com.mitanix.component_canteen.data.json.response.GetCanteenListResponseJson
import com.mitanix.component_canteen.data.json.response.GetCanteenLunchMenuResponseJson
import com.mitanix.component_canteen.data.json.response.GetCanteenResponseJson
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CanteenApi {

    @GET("canteens/{canteenId}")
    fun getCanteen(
        @Path("canteenId") id: Long
    ): Call<GetCanteenResponseJson>

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing a null offset sends
     * only the limit.
     */
    @GET("canteens")
    fun getCanteenList(
        @Query("offset") offset: Int? = 0,
        @Query("limit") limit: Int,
    ): Call<GetCanteenListResponseJson>

    /**
     * A null nowOpened leaves out the now_opened parameter and applies no open-state filter.
     */
    @GET("canteens/random")
    fun getCanteenListOrderByRandom(
        @Query("offset") offset: Int? = 0,
        @Query("limit") limit: Int,
        @Query("now_opened") nowOpened: Boolean?,
    ): Call<GetCanteenListResponseJson>

    @GET("canteens/{canteenId}/lunchmenu")
    fun getCanteenLunchMenu(
        @Path("canteenId") id: Long
    ): Call<GetCanteenLunchMenuResponseJson>
}
