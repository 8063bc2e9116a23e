/*
 * One event name; its reported string is ContentEvents, not Content.
 */
package app.analytics.events4

import analytics.EventName

sealed class ContentEventType(override val name: String) : EventName {
    data object Content : ContentEventType("ContentEvents")
}
