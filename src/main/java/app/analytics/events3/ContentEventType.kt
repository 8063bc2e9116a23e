/*
 * Closed set of event names; its one object reports ContentEvents.
 */
package app.analytics.events3

import analytics.EventName

sealed class ContentEventType(override val name: String) : EventName {

    data object Content : ContentEventType(name = "ContentEvents")

}
