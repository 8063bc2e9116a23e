package app.navigation

import app.model.NavigationItem

/** Where the event screens lead (AppNavigator). */
interface EventNavigator {
    fun openEventDetail(event: NavigationItem)
    fun openWebLink(webUrl: String?)
}
