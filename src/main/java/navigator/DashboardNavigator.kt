package navigator

import app.model.NavigationItem
import app.model.ScreenTab

/** The dashboard's ways out (the shell's AppNavigator implements them). */
interface DashboardNavigator {
    /** Opens a content block's detail; the item holds the ContentBlock. */
    fun openContentBlock(dashboardType: ScreenTab, contentBlock: NavigationItem)
}
