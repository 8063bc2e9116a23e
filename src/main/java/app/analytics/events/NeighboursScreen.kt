/*
 * Closed set of screen names for the neighbours list and detail views.
 */
package app.analytics.events

import analytics.ScreenName

sealed class NeighboursScreen(override val name: String) : ScreenName {
    data object NeighboursList : NeighboursScreen("Neighbours_NeighboursList")
    data object NeighboursDetail : NeighboursScreen("Neighbours_NeighbourDetail")
}
