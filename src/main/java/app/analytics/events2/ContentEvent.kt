/*
 * One event name, ContentEvents, taken from the label of its only object.
 */
package app.analytics.events2

import analytics.EventName

sealed class ContentEvent(private val label: String): EventName {
    data object Content : ContentEvent(label = "ContentEvents")

    override val name: String
        get() = label
}
