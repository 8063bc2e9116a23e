package app.datetime

import android.content.Context
import android.text.format.DateUtils
import org.joda.time.DateTime

/** A forum item's date and time as the device shows them, e.g. "12 Dec 2026, 14:05". */
fun format(context: Context, date: DateTime): String =
    DateUtils.formatDateTime(
        context, date.millis,
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_TIME
    )
