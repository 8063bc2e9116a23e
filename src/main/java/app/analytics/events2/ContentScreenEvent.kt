/*
 * Two event names; Content reports ContentEvents, the same string as ContentEvent.Content, so the
 * two cannot be told apart by name.
 */
package app.analytics.events2

import analytics.EventName

sealed class ContentScreenEvent(private val label: String): EventName {
    data object Content : ContentScreenEvent(label = "ContentEvents")
    data object ContentScreen : ContentScreenEvent(label = "ContentScreen")

    override val name: String
        get() = label
}
