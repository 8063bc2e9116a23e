/*
 * Maps each event tab to its query. All lists share the same dateFrom, TODAY and THIS_WEEK get a
 * dateTo bound, and the two scoped lists add a server filter.
 */
package app.event.model

import app.analytics3.EventFilter
import com.mitanix.swp.R
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate

/**
 * The event lists (one tab each, one EventListViewModel2 each, named by the constant): which
 * events the API returns for it (a date range from today, and a filter), its title and its
 * analytics screen.
 */
enum class EventListType(val titleRes: Int, val screen: EventFilter, val filter: String? = null) {
    EVENT_ALL(R.string.events_all, EventFilter.AllEvents),
    TODAY(R.string.events_today, EventFilter.Today),
    THIS_WEEK(R.string.events_this_week, EventFilter.ThisWeek),
    /**
     * Only the two scoped lists carry a filter; the others keep the null default.
     */
    MY_COMPANY(R.string.events_my_company, EventFilter.MyCompany, "my_company"),
    MY_BUILDING(R.string.events_my_building, EventFilter.MyBuilding, "my_building");

    val eventKind: EventFilter
        get() = screen

    /** The first day of the list, today: lists hold events still to come. */
    val dateFrom: String
        get() = LocalDate.now().toString()

    /** The last day of the list, or null for no end. */
    val dateTo: String?
        get() = when (this) {
            TODAY -> LocalDate.now().toString()
            // Joda weeks run Monday to Sunday, so this is the coming Sunday, or today when today
            // is Sunday.
            THIS_WEEK -> LocalDate.now().withDayOfWeek(DateTimeConstants.SUNDAY).toString()
            else -> null
        }
}
