/*
 * Emits one Material 3 Tab per string resource id, marks the tab at selectedIndex as selected and
 * reports clicks by index.
 */
package destination.ui

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme.appColors

class TabBarItems(
    private val tabs: List<Int>,
    private val selectedIndex: Int,
    private val onTabSelected: (Int) -> Unit
) {

    @Composable
    fun renderTabs() {
        tabs.forEachIndexed { index, tabRes ->
            Tab(
                selected = selectedIndex == index,
                onClick = remember(onTabSelected, index) { TabClickHandler(onTabSelected, index) },
                text = { TabLabelContent(tabRes).renderTabLabel() },
                selectedContentColor = appColors.indicatorColor,
                unselectedContentColor = appColors.textSecondary
            )
        }
    }
}
