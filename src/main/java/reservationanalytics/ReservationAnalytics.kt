/*
 * Declares enums that implement the analytics package's name interfaces, so calls expecting a
 * ContextName, EventName, ActionName or ScreenName accept these constants.
 */
package reservationanalytics

import analytics.ActionName
import analytics.ContextName
import analytics.EventName
import analytics.ScreenName

/* The names the reservation screens log their actions under. */

enum class EventCategory : ContextName { Products, Reservations }

enum class EventGroup : EventName { Reservation }

enum class ListAction : ActionName { Refresh, LoadMore, AddProductClicked, SearchClicked, ProductClicked, ReservationSuccessShown }

enum class ScreenNames : ScreenName { ProductListScreen, ProductDetailScreen, AdditionalInfoScreen, EditReservationScreen, ReservationSuccessScreen }
