/*
 * One navigation call that takes the new booking and its asset's id.
 */
package navigation

import com.mitanix.component_booking.data.json.response.Booking

/** The step after a booking is made: its success screen, with the booked asset's id. */
interface BookingNavigator {
    fun navigateToBooking(booking: Booking, bookingAssetId: String)
}
