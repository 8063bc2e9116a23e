package app.reservation2

import org.joda.time.DateTime
import java.io.Serializable

/**
 * One time frame of a product: its start and end, its status (rewritten to FREE for the frames of
 * a reservation being edited) and the reservations that take it.
 */
data class ReservationFrameEntity(
    val start: DateTime,
    val end: DateTime,
    var status: FrameStatus,
    val reservations: MutableList<Reservation>?
) : Serializable
