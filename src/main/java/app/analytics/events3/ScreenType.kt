/*
 * Closed set of analytics screen names; each object passes a fixed string to name, and four of the
 * six strings start with Profile_.
 */
package app.analytics.events3

import analytics.ScreenName

sealed class ScreenType(override val name: String) : ScreenName {

    data object MyProfile : ScreenType("Profile_Profile")
    data object MyInvitations : ScreenType("Profile_MyInvitations")
    data object MyReservations : ScreenType("Profile_MyReservations")
    data object SpecialOfferPermission : ScreenType("Special_Offer_Permission")
    data object PeopleProfile : ScreenType("People_Profile")
    data object NotificationConfig : ScreenType("Profile_NotificationConfiguration")

}
