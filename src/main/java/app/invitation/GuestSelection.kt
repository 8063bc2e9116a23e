package app.invitation

import entity.GuestEntity
import org.joda.time.Interval

/** One of the user's invitations: its title, time frame, guests and reception. */
data class GuestSelection(
    val id: Long,
    val text: String?,
    val description: String?,
    val additionalInfo: String?,
    val interval: Interval,
    val guests: List<GuestEntity>?,
    val receptionId: String?,
    val parkingAllowed: Boolean?
)
