/*
 * Lists the screens of the about section, each one a singleton that carries the fixed name used
 * when reporting that screen.
 */
package app.analytics5

import analytics.ScreenName

/**
 * Because the class is sealed, every screen name must be added here as a new object.
 */
sealed class AboutScreen(override val name: String): ScreenName {
    data object AboutApp: AboutScreen("About_App")
    data object Gallery: AboutScreen("About_Gallery")
    data object Guides: AboutScreen("About_Guides")
    data object GuideDetail: AboutScreen("About_GuideDetail")
    data object Retailers: AboutScreen("About_Retailers")
    data object RetailerDetail: AboutScreen("About_RetailerDetail")
    data object AboutBuilding: AboutScreen("About_Building")
    data object Neighbourhood: AboutScreen("About_Neighbourhood")
    data object NeighbourhoodFilters: AboutScreen("About_Neighbourhood_Filters")

}
