/*
 * Each page object passes a fixed Tutorial_ prefixed string as its title, and name returns that
 * title, so the two are always equal. Because the class is sealed, a when expression over it must
 * cover every page object.
 */
package screens

import analytics.ScreenName

/** The tutorial's screens as analytics names them: the overview and one for each feature page. */
sealed class TutorialScreen(val title: String) : ScreenName {
    override val name: String get() = title

    data object Overview : TutorialScreen("Tutorial_overview")
    data object Community : TutorialScreen("Tutorial_community")
    data object Reservations : TutorialScreen("Tutorial_reservations")
    data object Access : TutorialScreen("Tutorial_access")
    data object Guestbook : TutorialScreen("Tutorial_guestbook")
    data object Report : TutorialScreen("Tutorial_report")
    data object Parking : TutorialScreen("Tutorial_parking")
    data object Canteens : TutorialScreen("Tutorial_canteens")
}
