/*
 * Declares event-screen navigation: a detail opened by NavigationItem, a web URL that may be null,
 * and two callbacks that take a CustomLink.
 */
package app.navigation

import app.model.CustomLink
import app.model.NavigationItem

/** Where the event screens lead (AppNavigator). */
interface EventNavigator {
    fun openEventDetail(event: NavigationItem)
    fun openWebLink(webUrl: String?)
    fun openLink(link: CustomLink)
    fun onLinkOpened(link: CustomLink)
}
