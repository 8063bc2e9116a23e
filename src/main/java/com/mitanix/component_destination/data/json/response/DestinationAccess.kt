/*
 * Carries an access window: an allowed flag, plus start and end timestamps kept as raw strings.
 * The timestamps are parsed on demand into Joda DateTime values and rendered, in the default
 * locale, either as short range text or as a long end-time sentence.
 */
package com.mitanix.component_destination.data.json.response

import androidx.annotation.Keep
import app.work.DateTimeUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.io.Serializable
import java.util.Locale

@JsonClass(generateAdapter = true)
@Keep
data class DestinationAccess(
    @Json(name = "allowed") val allowed: Boolean?,
    @Json(name = "from") val _from: String?,
    @Json(name = "to") val _to: String?,
) : Serializable {

    /**
     * These are custom getters, so each read parses the string again, and the range formatter
     * reads them several times.
     */
    val fromDate: DateTime? get() = _from?.let { DateTimeUtils.parseWithOffset(it) }
    val toDate: DateTime? get() = _to?.let { DateTimeUtils.parseWithOffset(it) }

    fun formatDateTimeTextString(): String {
        return buildString {
            append(fromDate?.let {
                DateTimeFormat.forPattern("MMM").withLocale(Locale.getDefault()).print(it)
            })
            append(" ")
            append(fromDate?.let {
                DateTimeFormat.forPattern("dd").withLocale(Locale.getDefault()).print(it)
            })

            append(" - ")

            // The end month is written only when it differs from the start month. A same-month
            // range prints as month, day, dash, day, and a cross-month range prints the month on
            // both sides. A null side also counts as different.
            if (fromDate?.monthOfYear != toDate?.monthOfYear)
                append(toDate?.let {
                    DateTimeFormat.forPattern("MMM").withLocale(Locale.getDefault()).print(it)
                })
                .append(" ")
            append(toDate?.let { DateTimeFormat.forPattern("dd").withLocale(Locale.getDefault()).print(it) })
        }
    }

    fun formatEndDateTimeTextString(): String {
        // With no end timestamp the result is an empty string rather than partial text.
        val end = toDate ?: return ""
        return "${
            DateTimeFormat.forPattern("EEEE, MMMM d 'at' h:mm a").withLocale(Locale.getDefault())
                .print(end)
        } local time"
    }
}
