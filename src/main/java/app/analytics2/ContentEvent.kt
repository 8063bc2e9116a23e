/*
 * One event-name singleton whose name getter returns the label "ContentEvents".
 */
package app.analytics2

import analytics.EventName

sealed class ContentEvent(private val label: String) : EventName {
    data object Content : ContentEvent("ContentEvents")

    override val name get() = label
}
