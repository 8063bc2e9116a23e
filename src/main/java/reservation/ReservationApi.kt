/*
 * Declares the reservation endpoints as a Retrofit interface. The paths are relative, so with the
 * default Retrofit from NetworkModule they resolve under the language-specific api/v7/ base. Each
 * method returns an unexecuted Call that the caller must execute or enqueue, and all traffic goes
 * through the shared client's signing and header interceptors.
 */
package reservation

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import com.mitanix.component_reservation.data.json.request.ReservationRequestJson
import com.mitanix.component_reservation.data.json.response.CreateReservationResponseJson
import com.mitanix.component_reservation.data.json.response.GetMyReservationListResponseJson
import com.mitanix.component_reservation.data.json.response.GetReservationFramesResponseJson
import com.mitanix.component_reservation.data.json.response.GetReservationProductListResponseJson
import com.mitanix.component_reservation.data.json.response.GetReservationResponseJson

interface ReservationApi {

    @POST("reservations")
    fun createReservation(
        @Body body: ReservationRequestJson
    ): Call<CreateReservationResponseJson>

    /**
     * Retrofit omits null query values, so dashboard is sent only when set; offset and limit
     * default to the first 20 items.
     */
    @GET("reservations/products")
    fun getReservationProductList(
        @Query("offset") offset: Int? = 0,
        @Query("limit") limit: Int? = 20,
        @Query("dashboard") dashboard: Boolean? = null
    ): Call<GetReservationProductListResponseJson>

    /**
     * Uses the same request and response shapes as createReservation.
     */
    @PUT("reservations/{reservationId}")
    fun updateReservation(
        @Path("reservationId") reservationId: Long,
        @Body body: ReservationRequestJson
    ): Call<CreateReservationResponseJson>

    @GET("reservations/products/{productId}/frames")
    fun getReservationFrames(
        @Path("productId") id: Long,
        @Query("date") date: String,
        @Query("limit") limit: Int
    ): Call<GetReservationFramesResponseJson>

    /**
     * The path placeholder is productId, so the id passed here is a product id.
     */
    @GET("reservations/products/{productId}")
    fun getReservation(
        @Path("productId") id: Long
    ): Call<GetReservationResponseJson>

    /**
     * Call<Void> means any response body is discarded.
     */
    @DELETE("reservations/{reservationId}")
    fun deleteReservation(
        @Path("reservationId") reservationId: Long
    ): Call<Void>

    @GET("users/me/reservations")
    fun getMyReservationList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int?
    ): Call<GetMyReservationListResponseJson>

}
