/*
 * Holds one event's data and derives display values from it. These are alias getters for views
 * that expect other names, link handling by source, and date labels formatted with the device
 * locale.
 */
package app.event.model

import android.content.Context
import app.model.Gps
import com.mitanix.baseapp.domain.entity.Image
import events.EventAuthor
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * One event, as EventMapper reads it from EventJson.
 */
data class Event(
    val id: Long,
    val uuid: String?,
    val name: String?,
    val slogan: String?,
    val startDate: DateTime?,
    val endDate: DateTime?,
    val dateHumanized: String?,
    val mobile: String?,
    val email: String?,
    val url: String?,
    val locationName: String?,
    val location: Gps?,
    val images: List<Image>,
    val eventSource: EventSource,
    val author: EventAuthor? = null
) {
    /**
     * Several getters alias the same field: title and summary both read name, and description and
     * details both read slogan.
     */
    val title: String? get() = name
    val summary: String? get() = name
    val subtitle: String? get() = locationName
    val description: String? get() = slogan
    val details: String? get() = slogan
    val startTime: DateTime? get() = startDate
    val endTime: DateTime? get() = endDate
    /**
     * Only the first image is shown; an empty list gives null.
     */
    val image: Image? get() = images.firstOrNull()
    val link: String? get() = url
    val linkType: LinkType get() = if (eventSource == EventSource.FACEBOOK) LinkType.FACEBOOK else LinkType.WEB
    /**
     * A blank url counts as none, so sharing and the website link see null rather than an empty
     * string.
     */
    val shareUrl: String? get() = url?.takeIf { it.isNotBlank() }
    val websiteUrl: String? get() = url?.takeIf { it.isNotBlank() }

    /** The list rows' subtitle: the date label and the place, on two lines. */
    fun getSubtitle(context: Context): String? =
        listOfNotNull(formatLabel(context), locationName?.takeIf { it.isNotBlank() }).joinToString("\n").ifEmpty { null }

    /** The date label: the server's humanized text, else the start (and end) formatted here. */
    fun formatLabel(context: Context): String? {
        dateHumanized?.takeIf { it.isNotBlank() }?.let { return it }
        val start = startDate ?: return null
        // Formats with the first configured locale, so the label follows the device language.
        val format = DateTimeFormat.mediumDateTime().withLocale(context.resources.configuration.locales[0])
        // With both dates set, the label is the start and the end joined by " - "; with no end,
        // only the start is printed.
        return endDate?.let { "${format.print(start)} - ${format.print(it)}" } ?: format.print(start)
    }
}
