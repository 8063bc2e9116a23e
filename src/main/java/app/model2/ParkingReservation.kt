/*
 * A serializable parking reservation record whose validStart flag decides, per reservation type,
 * whether the reservation may be started.
 */
package app.model2

import java.io.Serializable
import org.joda.time.DateTime

/**
 * localCopy is left out of Java serialization, so a deserialized copy reads false.
 */
data class ParkingReservation(
    val uuid: String,
    val arrivalUuid: String,
    val companyUuid: String,
    val deletedAt: Any?,
    val employeeUuid: String,
    val end: DateTime?,
    val guestState: PresenceState,
    val isVisitor: Boolean,
    val licensePlate: String,
    val reservationId: String,
    val reservationType: ReservationType,
    val spot: app.model2.ParkingSpot,
    val spotNumber: String,
    val spotUuid: String,
    val start: DateTime,
    val userUuid: String?,
    val visitorUuid: Any?,

    @Transient
    var localCopy: Boolean = false
) : Serializable {
    /**
     * Computed once at construction, so a long-term reservation created a minute before its start
     * stays false even after the start passes.
     */
    val validStart: Boolean =
        when (reservationType) {
            ReservationType.EMPLOYEE_SHORT_TERM -> {
                guestState !in listOf(
                    PresenceState.INSIDE,
                    PresenceState.OUT
                )
            }
            ReservationType.EMPLOYEE_LONG_TERM -> {
                start.isBeforeNow
            }
            else -> true
        }
}
