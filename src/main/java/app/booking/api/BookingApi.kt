/*
 * Declares the booking service's HTTP endpoints for Retrofit, covering assets, their instances,
 * instance occupancy and bookings. Each method maps to a path relative to the base URL and fills
 * {…} segments from its @Path arguments. It appends @Query arguments as query parameters and sends
 * @Body objects through the configured converter. Every method returns an unexecuted Call, which
 * the caller runs with execute or enqueue.
 */
package app.booking.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.mitanix.component_booking.data.json.entity.AssetInstance
import com.mitanix.component_booking.data.json.entity.BookingAsset
import com.mitanix.component_booking.data.json.entity.OccupancyRange
import com.mitanix.component_booking.data.json.request.CreateBookingRequest
import com.mitanix.component_booking.data.json.response.Booking

interface BookingApi {

    /**
     * Retrofit leaves null filters out of the URL, while limit is non-null, defaults to 100 and is
     * always sent.
     */
    @GET("booking/assets")
    fun getAssetList(
        @Query("filter[available_from]") availableFrom: String? = null,
        @Query("filter[available_to]") availableTo: String? = null,
        @Query("filter[use_minimal_length]") useMinimalLength: Boolean? = null,
        @Query("limit") limit: Int = 100
    ): Call<List<BookingAsset>>

    /**
     * tagIds is a single String, so at most one filter[tag_ids][] parameter is added.
     */
    @GET("booking/assets/{assetId}/instances")
    fun getAssetInstanceList(
        @Path("assetId") assetId: String,
        @Query("filter[tag_ids][]") tagIds: String? = null,
        @Query("filter[available_from]") availableFrom: String? = null,
        @Query("filter[available_to]") availableTo: String? = null
    ): Call<List<AssetInstance>>

    @GET("booking/assets/{assetId}")
    fun getAsset(@Path("assetId") assetId: String): Call<BookingAsset>

    /**
     * Unlike the listing filters, from and to are non-null, so both are always sent.
     */
    @GET("booking/assets/{assetId}/instances/{instanceId}/occupancy")
    fun getOccupancy(
        @Path("assetId") assetId: String,
        @Path("instanceId") instanceId: String,
        @Query("filter[from]") from: String,
        @Query("filter[to]") to: String
    ): Call<List<OccupancyRange>>


    /**
     * limit defaults to 100, and a null offset is omitted from the query.
     */
    @GET("booking/users/{userUuid}/bookings")
    fun getBookingList(
        @Path("userUuid") userUuid: String,
        @Query("filter[from]") filterFrom: String,
        @Query("filter[to]") filterTo: String,
        @Query("limit") limit: Int = 100,
        @Query("offset") offset: Int? = null
    ): Call<List<Booking>>

    @POST("booking")
    fun createBooking(@Body createBooking: CreateBookingRequest): Call<Booking>


    @GET("booking/{bookingId}")
    fun getBooking(@Path("bookingId") bookingId: String): Call<Booking>

    /**
     * The PATCH body reuses the create request type.
     */
    @PATCH("booking/{bookingId}")
    fun updateBooking(
        @Path("bookingId") bookingId: String,
        @Body editBooking: CreateBookingRequest
    ): Call<Booking>

    /**
     * The response type is Any, so a delete gives callers no typed result.
     */
    @retrofit2.http.DELETE("booking/{bookingId}")
    fun deleteBooking(@Path("bookingId") bookingId: String): Call<Any>
}
