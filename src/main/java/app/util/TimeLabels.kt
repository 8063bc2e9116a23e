package app.util

import app.work.DateTimeUtils
import org.joda.time.LocalTime

/** A time of day as the booking screens label it (DateTimeUtils.formatLocalTime). */
fun LocalTime.toLabel(): String = DateTimeUtils.formatLocalTime(this)
