/*
 * Deletes a license plate by its uuid through the parking API and reports the outcome to the
 * caller as a Result. Each outcome logs an analytics event against the MyParkingReservationsList
 * screen. API errors are passed on as the ApiError object itself rather than wrapped in an
 * Exception, and no widget refresh is requested.
 */
package app.access.badge

import analytics.logAction
import app.api.ParkingApi
import F8.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.base.domain.entity.ApiError
import app.analytics.events4.ContentEventType
import app.analytics.events4.ParkingFlowEvent
import app.analytics.events4.UserAction
import api.result.handleWithFailure
import tracking.ActionResult

class LicensePlateReservationFetcher(
    private val parkingApi: ParkingApi,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<LicensePlateReservationFetcher.Input, LicensePlateReservationFetcher.Result>() {

    /**
     * Each of the three branches logs an event and then calls onResult. Error and failure log the
     * same NetworkError result, so only the Result type sent to the caller tells them apart.
     */
    override val action: (Input, (Result) -> Unit) -> Unit =
        { input, onResult ->

            parkingApi.deleteLicensePlate(
                licensePlateUuid = input.licensePlateUuid,
            ).handleWithFailure(
                success = {
                    firebaseAnalytics.logAction(
                        result = ActionResult.Success,
                        itemId = null,
                        action = UserAction.DeleteLicensePlate,
                        event = ContentEventType.Content,
                        screen = ParkingFlowEvent.MyParkingReservationsList
                    )
                    onResult(Result.Success())
                },
                error = {
                    firebaseAnalytics.logAction(
                        result = ActionResult.NetworkError,
                        itemId = null,
                        action = UserAction.DeleteLicensePlate,
                        event = ContentEventType.Content,
                        screen = ParkingFlowEvent.MyParkingReservationsList
                    )
                    onResult(Result.Error(it))
                },
                failure = {
                    firebaseAnalytics.logAction(
                        result = ActionResult.NetworkError,
                        itemId = null,
                        action = UserAction.DeleteLicensePlate,
                        event = ContentEventType.Content,
                        screen = ParkingFlowEvent.MyParkingReservationsList
                    )
                    onResult(Result.ConnectionFailed())
                }
            )
        }

    /**
     * Only the plate uuid is sent; this deletion takes no user uuid.
     */
    data class Input(var licensePlateUuid: String)

    sealed class Result {
        data class ConnectionFailed(val nothing: Nothing? = null) : Result()
        /**
         * Keeps the whole ApiError, so callers can read more than the message text.
         */
        data class Error(val apiError: ApiError) : Result()
        /**
         * Carries no data; the default null lets callers write Success().
         */
        data class Success(val nothing: Nothing? = null) : Result()
    }
}
