/*
 * Defines a closed set of event names; Content reports ContentEvents.
 */
package app.analytics.events

import analytics.EventName

sealed class ContentEvent(override val name: String) : EventName {
    data object Content : ContentEvent("ContentEvents")
}
