package app.formatting

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.work.DateTimeUtils
import org.joda.time.DateTime

/** Date texts of the parking reservation rows. */
object DateFormatter {

    /** The text with its markup (bold dates and the like) applied. */
    @JvmStatic
    fun formatText(text: String, context: Context): Spanned =
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** The period from start to end, or from start alone when it has no end. */
    @JvmStatic
    fun formatPeriod(context: Context, start: DateTime, end: DateTime?): String =
        end?.let { formatting.DateFormatter.formatRange(context, start, it) }
            ?: DateTimeUtils.formatDateAndTime(start)
}
