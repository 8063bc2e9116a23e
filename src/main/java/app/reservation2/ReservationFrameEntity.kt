/*
 * Models a time frame whose identity is its two instants, plus a formatter that prints a list of
 * frames as one span.
 */
package app.reservation2

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.io.Serializable

/**
 * One time frame of a product: its start and end, its status (rewritten to FREE for the frames of
 * a reservation being edited) and the reservations that take it. A frame is its time: frames with
 * the same start and end instants are equal whatever their status and reservations, so a
 * reservation's own frames match the day's frames before and after that rewrite.
 */
data class ReservationFrameEntity(
    val start: DateTime,
    val end: DateTime,
    var status: FrameStatus,
    val reservations: MutableList<Reservation>?
) : Serializable {
    /**
     * isEqual compares instants, so the same moment in two time zones still matches; the generated
     * data-class equality would also compare status and reservations.
     */
    override fun equals(other: Any?) = other is ReservationFrameEntity && start.isEqual(other.start) && end.isEqual(other.end)

    /**
     * Uses only the millis that equals compares, so equal frames hash alike; e.g. start 1000 and
     * end 2000 give the Long 33000, whose hashCode is 33000.
     */
    override fun hashCode() = (31 * start.millis + end.millis).hashCode()

    /** Turns a reservation's frames into one text: the first frame's start to the last frame's end. */
    companion object FrameFormatter {
        @JvmStatic
        fun format(frames: List<ReservationFrameEntity>?): String {
            val sorted = frames.orEmpty().sortedBy { it.start }
            // A null or empty list yields an empty string.
            val first = sorted.firstOrNull() ?: return ""
            // The end comes from the frame with the latest start.
            val end = sorted.last().end
            val day = DateTimeFormat.mediumDate()
            val time = DateTimeFormat.shortTime()
            val start = "${day.print(first.start)} ${time.print(first.start)}"
            // On one local date only the end time follows the dash, otherwise the end date too;
            // both formats follow the default locale.
            return if (first.start.toLocalDate() == end.toLocalDate()) "$start - ${time.print(end)}"
            else "$start - ${day.print(end)} ${time.print(end)}"
        }
    }
}
