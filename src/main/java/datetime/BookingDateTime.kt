package datetime

import app.work.DateTimeUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

/** An ISO date-time from the server (with or without an offset) as an instant in UTC. */
fun String.toUTCDateTime(): DateTime =
    ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(this).withZone(DateTimeZone.UTC)

/** Same calendar day, whatever the time of day. */
infix fun DateTime.isSameDay(other: DateTime): Boolean = DateTimeUtils.isSameFields(this, other)

/** The app's configured time zone. */
fun defaultTimeZone(): DateTimeZone = DateTimeUtils.deviceTimeZone()
