package navigation

import app.model.NavigationItem

/**
 * Navigation out of the canteen screens; the app's navigator implements it.
 */
interface CanteenNavigator {

    /** Opens the detail of the canteen that the item holds, from the canteen list. */
    fun openCanteenItem(canteen: NavigationItem)

    /** Opens a web page in the app's web view. */
    fun openWebView(webUrl: String)
}
