/*
 * Navigation contract for the booking screens, with ids passed as strings.
 */
package navigation

import org.joda.time.MutableInterval

/**
 * Where the booking screens lead (the app's navigator implements it): the list of the user's
 * bookings, one booking, back out of a booking, an asset's detail for a booking, and an asset with
 * the chosen time.
 */
interface BookingRepository {
    fun openBookingList()
    fun openBookingDetail(bookingId: String)
    fun closeBooking()
    /**
     * Both ids are strings, the asset's first, so swapped arguments still compile.
     */
    fun openAssetDetail(bookingAssetId: String, bookingId: String)
    fun openBookingAsset(bookingAssetId: String, selectedTime: MutableInterval?)
}
