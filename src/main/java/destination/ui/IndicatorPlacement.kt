/*
 * Places a measured indicator at the fixed horizontal offset x and vertical offset 0 during
 * layout.
 */
package destination.ui

import androidx.compose.ui.layout.Placeable

class IndicatorPlacement(
    private val placeable: Placeable,
    private val x: Int
) : (Placeable.PlacementScope) -> Unit {
    fun placeAt(scope: Placeable.PlacementScope) {
        // placeRelative mirrors x in right-to-left layouts.
        with(scope) { placeable.placeRelative(x, 0) }
    }

    override fun invoke(p1: Placeable.PlacementScope) {
        this.placeAt(p1)
    }
}
