/*
 * Cancels a user's parking reservation through the parking API and turns the outcome into a Result
 * for the caller's callback. On success it requests a parking widget refresh before logging and
 * reporting. Every analytics event uses the reservation uuid as its item id. API errors and
 * connection failures both log NetworkError, but the caller receives them as separate Result
 * types.
 */
package app.access.badge

import analytics.logAction
import app.App
import app.api.ParkingApi
import F8.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.component_access.data.provider.ParkingWidgetProvider
import app.analytics.events4.ContentEventType
import app.analytics.events4.ParkingFlowEvent
import app.analytics.events4.UserAction
import api.result.handleWithFailure
import tracking.ActionResult
import app.ui.linkify.AppWidgetUpdater

class ParkingReservationCanceller(
    private val parkingApi: ParkingApi,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<ParkingReservationCanceller.Input, ParkingReservationCanceller.Result>() {

    /**
     * Both uuids from Input go straight to the delete call. The reservation uuid is also passed as
     * itemId in each of the three logAction calls, so every event records which reservation was
     * targeted.
     */
    override val action: (Input, (Result) -> Unit) -> Unit =
        { input, onResult ->
            parkingApi.deleteParkingReservation(
                userUuid = input.userUuid,
                parkingReservationUuid = input.parkingReservationUuid
            ).handleWithFailure(
                success = {
                    AppWidgetUpdater.Companion.requestUpdate(App.appContext, ParkingWidgetProvider::class.java)

                    firebaseAnalytics.logAction(
                        ActionResult.Success,
                        itemId = input.parkingReservationUuid,
                        type = UserAction.DeleteParkingReservation,
                        contentType = ContentEventType.Content,
                        eventType = ParkingFlowEvent.CreateParkingReservation
                    )

                    onResult(Result.Success)
                },
                error = {
                    firebaseAnalytics.logAction(
                        ActionResult.NetworkError,
                        itemId = input.parkingReservationUuid,
                        type = UserAction.DeleteParkingReservation,
                        contentType = ContentEventType.Content,
                        eventType = ParkingFlowEvent.CreateParkingReservation
                    )

                    onResult(Result.Error(Exception(it.user_message)))
                },
                failure = {
                    firebaseAnalytics.logAction(
                        ActionResult.NetworkError,
                        itemId = input.parkingReservationUuid,
                        type = UserAction.DeleteParkingReservation,
                        contentType = ContentEventType.Content,
                        eventType = ParkingFlowEvent.CreateParkingReservation
                    )

                    onResult(Result.ConnectionFailed())

                }
            )
        }

    /**
     * userUuid names the owner and parkingReservationUuid the booking to delete; both are passed
     * on as given, with no check here.
     */
    data class Input(
        val userUuid: String,
        val parkingReservationUuid: String
    )

    sealed class Result {
        /**
         * Carries no data; the default null lets callers write ConnectionFailed().
         */
        data class ConnectionFailed(val nothing: Nothing? = null) : Result()
        /**
         * Only the server's user_message survives, wrapped in a plain Exception.
         */
        data class Error(val exception: Exception) : Result()
        /**
         * An object because success carries no data; callers can match it with == or is.
         */
        data object Success : Result()
    }
}
