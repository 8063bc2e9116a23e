/*
 * Closed set of parking screen names for analytics, implementing ScreenName rather than
 * ActionName. The reported strings use underscores and differ from the object names, so dashboards
 * must be searched by the string, not by the Kotlin name.
 */
package app.analytics.events4

import analytics.ScreenName

sealed class ParkingFlowEvent(override val name: String) : ScreenName {
    /**
     * objects/classes representing specific ScreenNames
     **/
    data object ParkingReservationNotLoggedIn :
        ParkingFlowEvent(name = "ParkingReservation_NotLoggedIn")

    data object ParkingReservationNotVerified :
        ParkingFlowEvent(name = "ParkingReservation_NotVerified")

    data object MyParkingReservationsList : ParkingFlowEvent(name = "My_Parking_Reservations_List")
    data object LicensePlateDetail : ParkingFlowEvent(name = "License_Plate_Detail")
    /**
     * This has the same object name as UserAction.CreateParkingReservation, but it is a ScreenName
     * reporting Create_Parking_Reservation.
     */
    data object CreateParkingReservation :
        ParkingFlowEvent(name = "Create_Parking_Reservation")

    data object CreateLicensePlate : ParkingFlowEvent(name = "Create_License_Plate")
    data object ReleaseParkingReservation :
        ParkingFlowEvent(name = "Release_Parking_Reservation")

    data object ParkingReservationsCreated :
        ParkingFlowEvent(name = "Parking_Reservations_Created")
}
