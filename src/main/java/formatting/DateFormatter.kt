package formatting

import android.content.Context
import app.work.DateTimeUtils
import com.mitanix.swp.R
import org.joda.time.DateTime

/** Dates as the reservation screens show them. */
object DateFormatter {

    /** A start/end range, the day written once (today, tomorrow, yesterday or the date). */
    fun formatRange(context: Context, from: DateTime, to: DateTime): String =
        DateTimeUtils.formatDateTimeRange(
            from, to, context.getString(R.string.today), context.getString(R.string.tomorrow),
            context.getString(R.string.yesterday)
        )
}
