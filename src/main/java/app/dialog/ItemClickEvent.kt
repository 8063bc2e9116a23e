package app.dialog

import androidx.navigation.fragment.FragmentNavigator
import app.model.NavigationItem

/**
 * A tapped list item: the item, the list's (widget) name, its position (-1, the destinations'
 * listItemPosition default, where the list gives none) and the shared-element extras.
 */
class ItemClickEvent(
    private val item: Any,
    private val widgetName: String? = null,
    private val position: Int = -1,
    private val viewExtras: FragmentNavigator.Extras? = null
) : NavigationItem {
    override fun getItem(): Any = item
    override fun getLabel(): String? = widgetName
    override fun getPosition(): Int? = position
    override fun getExtras(): FragmentNavigator.Extras? = viewExtras
}
