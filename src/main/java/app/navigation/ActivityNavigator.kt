/*
 * Declares the navigation actions an activity-level navigator implements. Each call names a
 * destination and returns nothing, so callers cannot tell whether navigation happened. The
 * card-format calls carry the backend JSON object itself rather than an id.
 */
package app.navigation

import com.mitanix.library_access.data.json.response.CardFormatNewJson

/**
 * The activity-wide ways out (AppNavigator): the home menu's entries, the menu sheet's items, the
 * start screens (tutorial, sign-in) and the developer screen's card dialogs.
 */
interface ActivityNavigator {
    fun openInviteVisitors()
    fun openReservations()
    fun openBookingCreation()
    fun openCanteens()
    fun openReports()
    fun openForum()
    fun openParking()
    fun openAdditionalEntry()
    fun selectItem(item: String)
    fun openItem(item: String)
    fun openTutorial()
    fun openLogin(ssoProvider: String?)
    fun goBack()
    fun openCardFormat(cardFormat: CardFormatNewJson)
    fun openCardFormatFor(cardFormat: CardFormatNewJson)
}
