/*
 * Books a parking spot for a time window. It turns an Input into a reservation request, sends it
 * through the parking API, and maps the three outcomes of handleWithFailure onto Result values
 * passed to the caller's callback. On success it asks the reservation list to reload and the
 * parking widget to refresh, then logs a success event. API errors and connection failures both
 * log a NetworkError event, but the caller receives them as different Result types.
 */
package app.access.badge

import analytics.logAction
import app.App
import app.api.ParkingApi
import F8.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.component_access.data.json.request.CreateParkingReservationRequestJson
import com.mitanix.component_access.data.provider.ParkingWidgetProvider
import app.work.DateTimeUtils
import app.analytics.events4.ContentEventType
import app.analytics.events4.ParkingFlowEvent
import app.analytics.events4.UserAction
import api.result.handleWithFailure
import org.joda.time.DateTime
import access.cards.ParkingReservationListViewModel
import tracking.ActionResult
import app.ui.linkify.AppWidgetUpdater

/**
 * The reservation list dependency is used only to call retry after a booking succeeds.
 */
class CreateReservationUseCase(
    private val parkingApi: ParkingApi,
    private val parkingUserReservationListRepository: ParkingReservationListViewModel,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<CreateReservationUseCase.Input, CreateReservationUseCase.Result>() {

    /**
     * The request is built once and used twice: it is sent to the API and, on success, returned
     * inside Result.Success, so the caller gets what was sent rather than a server reply. For
     * example, spotUuid "s1" becomes spot_uuid "s1", with both dates formatted by
     * DateTimeUtils.formatFullIso.
     */
    override val action: (Input, (Result) -> Unit) -> Unit =
        { input, onResult ->
            val value = CreateParkingReservationRequestJson(
                spot_uuid = input.spotUuid,
                from = DateTimeUtils.formatFullIso(input.dateFrom),
                to = DateTimeUtils.formatFullIso(input.dateTo)
            )

            parkingApi.createParkingReservation(
                userUuid = input.userUuid,
                request = value
            ).handleWithFailure(
                success = {
                    parkingUserReservationListRepository.retry()
                    AppWidgetUpdater.Companion.requestUpdate(
                        App.appContext,
                        ParkingWidgetProvider::class.java
                    )

                    firebaseAnalytics.logAction(
                        ActionResult.Success,
                        itemId = null,
                        type = UserAction.CreateParkingReservation,
                        contentType = ContentEventType.Content,
                        eventType = ParkingFlowEvent.CreateParkingReservation
                    )

                    onResult(Result.Success(value))
                },
                error = {
                    firebaseAnalytics.logAction(
                        ActionResult.NetworkError,
                        itemId = null,
                        type = UserAction.CreateParkingReservation,
                        contentType = ContentEventType.Content,
                        eventType = ParkingFlowEvent.CreateParkingReservation
                    )

                    onResult(Result.Error(Exception(it.user_message)))
                },
                failure = {
                    firebaseAnalytics.logAction(
                        ActionResult.NetworkError,
                        itemId = null,
                        type = UserAction.CreateParkingReservation,
                        contentType = ContentEventType.Content,
                        eventType = ParkingFlowEvent.CreateParkingReservation
                    )

                    onResult(Result.ConnectionFailed())
                }
            )
        }

    /**
     * userUuid goes into the API call itself, while the other three fields go into the request
     * body; nothing here checks that dateFrom comes before dateTo.
     */
    data class Input(
        val userUuid: String,
        val spotUuid: String,
        val dateFrom: DateTime,
        val dateTo: DateTime
    )

    sealed class Result {
        /**
         * Carries no data; the default null lets callers write ConnectionFailed().
         */
        data class ConnectionFailed(val nothing: Nothing? = null) : Result()
        /**
         * Wraps the server's user_message text in a plain Exception, so only that message reaches
         * the caller.
         */
        data class Error(val exception: Exception) : Result()
        data class Success(val parkingReservationRequest: CreateParkingReservationRequestJson) : Result()
    }
}
