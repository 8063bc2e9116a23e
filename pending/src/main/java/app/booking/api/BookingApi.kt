package app.booking.api

import Kh.b_2
import Mh.a_2
import Mh.f_2
import Mh.n_2
import Mh.o_2
import Mh.s_2
import Mh.t_2
import com.mitanix.component_booking.data.json.entity.AssetInstance
import com.mitanix.component_booking.data.json.entity.BookingAsset
import com.mitanix.component_booking.data.json.entity.OccupancyRange
import com.mitanix.component_booking.data.json.request.CreateBookingRequest
import com.mitanix.component_booking.data.json.response.Booking

interface BookingApi {

    @f_2("booking/assets")
    fun getAssetList(
        @t_2("filter[available_from]") availableFrom: String? = null,
        @t_2("filter[available_to]") availableTo: String? = null,
        @t_2("filter[use_minimal_length]") useMinimalLength: Boolean? = null,
        @t_2("limit") limit: Int = 100
    ): b_2<List<BookingAsset>>

    /**
     * Only one tag id fits per call because tagIds is a single String.
     */
    @f_2("booking/assets/{assetId}/instances")
    fun getAssetInstanceList(
        @s_2("assetId") assetId: String,
        @t_2("filter[tag_ids][]") tagIds: String? = null,
        @t_2("filter[available_from]") availableFrom: String? = null,
        @t_2("filter[available_to]") availableTo: String? = null
    ): b_2<List<AssetInstance>>

    @f_2("booking/assets/{assetId}")
    fun getAsset(@s_2("assetId") assetId: String): b_2<BookingAsset>

    /**
     * Unlike the asset list filters, from and to are required here.
     */
    @f_2("booking/assets/{assetId}/instances/{instanceId}/occupancy")
    fun getOccupancy(
        @s_2("assetId") assetId: String,
        @s_2("instanceId") instanceId: String,
        @t_2("filter[from]") from: String,
        @t_2("filter[to]") to: String
    ): b_2<List<OccupancyRange>>


    /**
     * Results come in pages of at most limit (100 by default). A null offset leaves it out of the
     * call.
     */
    @f_2("booking/users/{userUuid}/bookings")
    fun getBookingList(
        @s_2("userUuid") userUuid: String,
        @t_2("filter[from]") filterFrom: String,
        @t_2("filter[to]") filterTo: String,
        @t_2("limit") limit: Int = 100,
        @t_2("offset") offset: Int? = null
    ): b_2<List<Booking>>

    @o_2("booking")
    fun createBooking(@a_2 createBooking: CreateBookingRequest): b_2<Booking>


    /**
     * getBooking, updateBooking and deleteBooking share this path and differ only by their
     * annotation.
     */
    @f_2("booking/{bookingId}")
    fun getBooking(@s_2("bookingId") bookingId: String): b_2<Booking>

    /**
     * The edit body reuses CreateBookingRequest.
     */
    @n_2("booking/{bookingId}")
    fun updateBooking(
        @s_2("bookingId") bookingId: String,
        @a_2 editBooking: CreateBookingRequest
    ): b_2<Booking>

    @Mh.b_2("booking/{bookingId}")
    fun deleteBooking(@s_2("bookingId") bookingId: String): b_2<Any>
}
