package dates

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/** This ISO-8601 date-time as a DateTime, or null when it is not one. */
fun String.toDateTimeOrNull(): DateTime? =
    runCatching { ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(this) }.getOrNull()
