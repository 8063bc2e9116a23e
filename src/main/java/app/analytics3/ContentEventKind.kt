/*
 * Closed set of event names; each object's name returns the fixed label passed to the constructor.
 */
package app.analytics3

import analytics.EventName

sealed class ContentEventKind(private val label: String) : EventName {

    override val name: String
        get() = label

    data object Content : ContentEventKind("ContentEvents")
    data object Event : ContentEventKind("EventEvents")
}
