package app.notifications

import analytics.ContextName

/**
 * Context names for the kinds of notification the app handles, each singleton reporting a fixed
 * label as its name.
 */
sealed class NotificationType(private val label: String): ContextName {
    data object Event: NotificationType(label = "event")
    data object Forum: NotificationType(label = "forum")
    /**
     * The labels mix styles: this one has a space, while AccessCardReady and ReservationComing use
     * hyphens, so any comparison against name needs these exact strings.
     */
    data object HostComing: NotificationType(label = "host coming")
    data object Market: NotificationType(label = "market")
    data object Menu: NotificationType(label = "menu")
    data object News: NotificationType(label = "news")
    data object Poll: NotificationType(label = "poll")
    data object AccessCardReady: NotificationType(label = "access-card-ready")
    data object ReservationComing: NotificationType(label = "reservation-coming")
    data object Offer: NotificationType(label = "offer")
    data object Parking: NotificationType(label = "parking")

    override val name: String
        get() = label
}
