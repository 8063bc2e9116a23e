package dates

import app.work.DateTimeUtils
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/** An ISO date-time from the server as a Date; a string that is no date-time throws. */
fun String.parseDate(): Date = ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(this).toDate()

/** The date in the app's configured time zone. */
fun Date.asDateTime(): DateTime = DateTime(this, DateTimeUtils.deviceTimeZone())
