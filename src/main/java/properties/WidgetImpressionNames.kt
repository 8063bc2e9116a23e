/*
 * Fixes the lunch-menu impression's analytics strings as singleton objects. EventCategory is an
 * ActionName, EventType a ContextName and EventSource an EventName, so each fills that slot.
 */
package properties

import analytics.ActionName
import analytics.ContextName
import analytics.EventName

/* The names the dashboard's lunch-menu widget logs its impressions under (LunchMenuAdapter). */

sealed class EventCategory(override val name: String) : ActionName {
    object LunchMenu : EventCategory("LunchMenu")
}

sealed class EventType(override val name: String) : ContextName {
    object Impression : EventType("Impression")
}

sealed class EventSource(override val name: String) : EventName {
    object Widget : EventSource("Widget")
}
