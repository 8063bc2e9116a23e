package app.work

import org.joda.time.DateTime

/** The date and time of a list row (DateTimeUtils.formatDateAndTime); empty when there is none. */
fun DateTime?.formatDate(): String = this?.let { DateTimeUtils.formatDateAndTime(it) } ?: ""

/** Whether [date] has passed. */
fun isPast(date: DateTime?): Boolean = date?.isBeforeNow == true
