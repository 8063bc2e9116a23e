/*
 * Closed set of context names; its only object, Neighbour, reports neighbour.
 */
package app.analytics.events

import analytics.ContextName

sealed class NeighbourEvent(override val name: String) : ContextName {
    data object Neighbour : NeighbourEvent("neighbour")
}
