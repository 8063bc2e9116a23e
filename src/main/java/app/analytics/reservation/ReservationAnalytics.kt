/*
 * Each object's string is what gets logged, so editing a string changes the recorded value while
 * renaming an object does not. Section and content spell reservation in different case, and the
 * two ContextName families fill the same context slot.
 */
package app.analytics.reservation

import analytics.ActionName
import analytics.ContextName
import analytics.EventName

/** What the user did with a reservation widget (its header or a card). */
sealed class ReservationAction(override val name: String) : ActionName {
    data object Open : ReservationAction("Open")
    data object Close : ReservationAction("Close")
    data object Cancel : ReservationAction("Cancel")
    data object CardTap : ReservationAction("CardTap")
}

/** The part of the app a reservation action happened in. */
sealed class ReservationSection(override val name: String) : ContextName {
    /**
     * The section values are lower case, unlike the action names.
     */
    data object Reservation : ReservationSection("reservation")
    data object Market : ReservationSection("market")
}

/** The content kind of reservation events. */
sealed class ReservationContent(override val name: String) : EventName {
    data object Reservation : ReservationContent("Reservation")
}

/** Which dashboard list a tapped reservation or booking card came from. */
sealed class ReservationContext(override val name: String) : ContextName {
    data object Active : ReservationContext("active_reservation")
    data object Product : ReservationContext("reservation_product")
    data object Booking : ReservationContext("booking")
    data object Asset : ReservationContext("booking_asset")
}
