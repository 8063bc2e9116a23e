/*
 * Defines the single analytics event name used for content events.
 */
package events

import analytics.EventName

sealed class ContentEvent(override val name: String): EventName {
    data object Content: ContentEvent("ContentEvents")
}
