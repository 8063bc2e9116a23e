/*
 * Pins two DateTimeUtils helpers in a fixed zone. One rounds a time up to a minute step. The other
 * writes a start and an end as one text, giving the day only once when both fall on the same day.
 */
package app.work

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

/** The time rounding and range layout that the booking and parking screens show. */
class DateTimeUtilsTest {

    private val zone = DateTimeZone.forID("Europe/Prague")

    @Test
    fun roundToMinuteStepRoundsUpToTheNextStep() {
        val time = DateTime(2026, 3, 10, 10, 7, 40, 500, zone)

        // At 10:07:40.5 with a step of 15 the result is 10:15; the next check shows seconds are
        // not counted, since 10:00:20 stays at 10:00.
        assertEquals(DateTime(2026, 3, 10, 10, 15, zone), DateTimeUtils.roundToMinuteStep(time, 15))
        assertEquals(DateTime(2026, 3, 10, 10, 0, zone), DateTimeUtils.roundToMinuteStep(time.withMinuteOfHour(0).withSecondOfMinute(20), 15))
        // Just before midnight the next step is the next day's start.
        assertEquals(DateTime(2026, 3, 11, 0, 0, zone), DateTimeUtils.roundToMinuteStep(DateTime(2026, 3, 10, 23, 50, zone), 15))
    }

    @Test
    fun rangeOnOneDayWritesTheDayOnce() {
        val locale = Locale.getDefault()
        // A US default locale fixes the day and month names and the AM/PM form; the old one is set
        // back once both texts are built.
        Locale.setDefault(Locale.US)
        val start = DateTime(2020, 3, 10, 9, 0, zone)

        val sameDay = DateTimeUtils.formatDateTimeRange(start, start.plusHours(2), "Today", "Tomorrow", "Yesterday")
        val twoDays = DateTimeUtils.formatDateTimeRange(start, start.plusDays(1), "Today", "Tomorrow", "Yesterday")
        Locale.setDefault(locale)

        assertEquals("Tue Mar 10 | 9:00 AM - 11:00 AM", sameDay)
        assertEquals("Tue Mar 10, 9:00 AM - Wed Mar 11, 9:00 AM", twoDays)
    }
}
