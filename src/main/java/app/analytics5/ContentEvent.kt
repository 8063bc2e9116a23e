/*
 * Holds the single event name, ContentEvents, used for content events.
 */
package app.analytics5

import analytics.EventName

sealed class ContentEvent(override val name: String): EventName {
    data object Content: ContentEvent("ContentEvents")
}
