/*
 * Draws the tab indicator by calling fancyAnimatedIndicatorWithModifier in the given indicator
 * scope for the stored selected tab.
 */
package destination.ui

import androidx.compose.material3.TabIndicatorScope
import androidx.compose.runtime.Composable

class SecondaryTabContent(private val selectedTab: Int) {

    @Composable
    fun renderTabContent(tabScope: TabIndicatorScope) {
        tabScope.fancyAnimatedIndicatorWithModifier(selectedIndex = selectedTab)
    }

}
