/*
 * Extension members place a Joda time against today, yesterday or the past week, and word it
 * relative to the current moment.
 */
package app.work

import android.text.format.DateUtils
import org.joda.time.DateTime

/** How recent a time is, for the forum's comment thread (RelativeTimeViewHolder). */
val DateTime.isToday: Boolean get() = DateTimeUtils.isToday(this)

val DateTime.isYesterday: Boolean get() = DateTimeUtils.isYesterday(this)

/**
 * The cut-off is the midnight that starts the day one week back: on a Friday, anything after last
 * Friday 00:00 counts.
 */
val DateTime.isWithinLastWeek: Boolean get() = isAfter(DateTime.now().minusWeeks(1).withTimeAtStartOfDay())

/** The time as a span from now ("5 minutes ago", "2 days ago"). */
fun DateTime.formatRelative(): String = DateUtils.getRelativeTimeSpanString(millis).toString()
