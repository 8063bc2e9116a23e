/*
 * User action names for analytics. Unlike the screen names, these strings are CamelCase and equal
 * each object name. CreateLicensePlate, CreateParkingReservation and ReleaseParkingReservation
 * also exist in ParkingFlowEvent as distinct ScreenName objects with underscored strings.
 */
package app.analytics.events4

import analytics.ActionName

sealed class UserAction(override val name: String) : ActionName {
    /**
     * objects/classes representing specific actions
     **/
    data object RefreshSwiped : UserAction(name = "RefreshSwiped")
    data object CardTap : UserAction(name = "CardTap")

    data object CreateLicensePlate : UserAction(name = "CreateLicensePlate")
    data object EditLicensePlate : UserAction(name = "EditLicensePlate")
    data object DeleteLicensePlate : UserAction(name = "DeleteLicensePlate")
    data object SelectLicensePlate : UserAction(name = "SelectLicensePlate")

    data object CreateParkingReservation : UserAction(name = "CreateParkingReservation")
    data object DeleteParkingReservation : UserAction(name = "DeleteParkingReservation")
    data object ReleaseParkingReservation : UserAction(name = "ReleaseParkingReservation")
}
