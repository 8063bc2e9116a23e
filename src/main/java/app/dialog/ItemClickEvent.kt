/*
 * Wraps a tapped list item as a NavigationItem, so navigation code reads the item, label, position
 * and shared-element extras through one interface. Nothing here changes after construction.
 */
package app.dialog

import androidx.navigation.fragment.FragmentNavigator
import app.model.NavigationItem

/**
 * A tapped list item: the item, the list's (widget) name, its position (where the list gives none,
 * -1: the destinations' listItemPosition default) and the shared-element extras.
 */
class ItemClickEvent(
    private val item: Any,
    private val widgetName: String? = null,
    private val position: Int? = null,
    private val viewExtras: FragmentNavigator.Extras? = null
) : NavigationItem {
    override fun getItem(): Any = item
    override fun getLabel(): String? = widgetName
    override fun getPosition(): Int = position ?: -1
    override fun getExtras(): FragmentNavigator.Extras? = viewExtras
}
