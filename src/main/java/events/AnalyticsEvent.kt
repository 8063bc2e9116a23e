package events

import app.result.Result

/** Outcomes the widgets log with their impressions (LunchMenuAdapter). */
object AnalyticsEvent {
    /** A widget came into view: a result that adds no actionResult to the logged action. */
    object WidgetShown : Result
}
