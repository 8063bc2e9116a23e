/*
 * Builds an ACTION_INSERT intent on the calendar events URI, with the event fields as extras, and
 * starts it, leaving the saving to the calendar app.
 */
package calendar

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract

/** Opens the device calendar's new-event screen filled with the given time, title, description and place. */
fun addCalendarEvent(context: Context, begin: Long, end: Long, title: String?, description: String?, location: String?) {
    // begin and end are epoch milliseconds, as the CalendarContract extras expect; null strings go
    // in as null extras.
    val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin)
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end)
        .putExtra(CalendarContract.Events.TITLE, title)
        .putExtra(CalendarContract.Events.DESCRIPTION, description)
        .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start the screen.
    context.startActivity(intent)
}
