/*
 * Defines a closed set of event names whose one case reports the name ContentEvents.
 */
package app.analytics6

import analytics.EventName

sealed class ContentEvent(override val name: String) : EventName {
    data object Content : ContentEvent("ContentEvents")
}
