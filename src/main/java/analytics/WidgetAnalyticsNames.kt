/*
 * These are the fixed action and context values for widget taps. Each string is exactly what gets
 * logged, so editing one changes the recorded name. This AnalyticsSource is separate from the one
 * in analytics.booking.
 */
package analytics

/** The widget taps' analytics actions (the quick-actions widget's buttons). */
object AnalyticsEvent {
    val Home = WidgetAnalyticsAction("Home")
    val InviteGuest = WidgetAnalyticsAction("InviteGuest")
    val ReservationList = WidgetAnalyticsAction("ReservationList")
    val CanteenList = WidgetAnalyticsAction("CanteenList")
    val CreateReport = WidgetAnalyticsAction("CreateReport")
    val CreateForumItem = WidgetAnalyticsAction("CreateForumItem")
    val ReserveParking = WidgetAnalyticsAction("ReserveParking")
    val AccessRequested = WidgetAnalyticsAction("AccessRequested")
}

/** Where a widget tap came from. */
object AnalyticsSource {
    val Widget = WidgetAnalyticsContext("Widget")
}
