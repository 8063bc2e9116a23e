package app.profile.adapter

import app.reservation2.Reservation

/** The profile's reservation list rows (the list screen still waits in pending/): an entry holds its reservation. */
class ReservationListAdapter {
    sealed class ReservationItem {
        data class ReservationEntryItem(val reservationItem: Reservation) : ReservationItem()
    }
}
