/*
 * Each sealed family fills the slot of its interface rather than of its name: the source goes in
 * as the action, the action goes in as the event, and Default goes in as the screen.
 */
package analytics.booking

import analytics.ActionName
import analytics.EventName
import analytics.ScreenName

/* The names a changed booking is logged under. */

sealed class AnalyticsSource(override val name: String) : ActionName {
    data object BookingFlow : AnalyticsSource("booking_flow")
}

sealed class AnalyticsAction(override val name: String) : EventName {
    data object CreateBooking : AnalyticsAction("create_booking")
}

sealed class NotificationConfigRepository(override val name: String) : ScreenName {
    data object Default : NotificationConfigRepository("booking_asset_detail")
}
