/*
 * Exposes the reservation flow's string resource ids from R as read-only properties of a
 * singleton, set once when the object is first used.
 */
package resources

import com.mitanix.swp.R

/** The reservation screens' messages. */
object StringIds {
    val frames_not_selected = R.string.frames_not_selected
    /**
     * noFramesSelected holds the same id as frames_not_selected, so both names give the same
     * message.
     */
    val noFramesSelected = R.string.frames_not_selected
    val connection_failed = R.string.connection_failed
    /**
     * connectionError is its own resource, connection_error, separate from connection_failed
     * above; ForumStrings.noConnection holds this same id.
     */
    val connectionError = R.string.connection_error
    val productDetailTitle = R.string.product_detail_title
    val productList = R.string.product_list_title
    val additionalInfoTitle = R.string.additional_info_title
    val noteRequired = R.string.note_required
    val fieldRequired = R.string.field_required
    val fieldRange = R.string.field_range
    val reservation_product_count = R.string.reservation_product_count
    val reservation_item_frame_blocked = R.string.reservation_item_frame_blocked
    val reservation_reservation_preparation = R.string.reservation_reservation_preparation
    val reservation_reservation_cleanup = R.string.reservation_reservation_cleanup
    val reservation_reservation_protected = R.string.reservation_reservation_protected
    val reservation_reservation_own = R.string.reservation_reservation_own
    val reservation_reservation_busy = R.string.reservation_reservation_busy
    /**
     * Minutes, one hour, several hours, and hours with minutes are four separate ids; this object
     * does not choose between them for a duration.
     */
    val reservation_reservation_minutes = R.string.reservation_reservation_minutes
    val reservation_reservation_hour = R.string.reservation_reservation_hour
    val reservation_reservation_hours = R.string.reservation_reservation_hours
    val reservation_reservation_hours_minutes = R.string.reservation_reservation_hours_minutes
}
