/*
 * Single context name, Event, whose name reports the lowercase label "event".
 */
package app.analytics3

import analytics.ContextName

sealed class EventKind(private val label: String) : ContextName {

    override val name: String
        get() = label

    data object Event : EventKind("event")
}
