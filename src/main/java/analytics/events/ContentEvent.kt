/*
 * Supplies a single analytics event name, reported as ContentEvents.
 */
package analytics.events

import analytics.EventName

sealed class ContentEvent(override val name: String) : EventName {
    data object Content : ContentEvent("ContentEvents")
}
