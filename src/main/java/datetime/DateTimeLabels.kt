package datetime

import app.work.DateTimeUtils
import org.joda.time.DateTime

/** Whether the moment has already passed. */
fun isInPast(dateTime: DateTime): Boolean = dateTime.isBeforeNow

/** The app's default date-and-time label. */
fun DateTime.toStringDefaultLabel(): String = DateTimeUtils.formatDateAndTime(this)
