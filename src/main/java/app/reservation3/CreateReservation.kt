/*
 * Checks the chosen date range, sends a reservation request through the reservation API, and
 * reports the outcome as a CreateReservationResult. The action lambda first rejects blank dates
 * without any network call. Otherwise it builds a ReservationRequestJson from the input and passes
 * updateReservation's response to ApiResponseHandler.handleWithFailure. Every path that reports a
 * result first logs an analytics event for the CreateReservation action, labelled with the product
 * id.
 */
package app.reservation3

import F8.BaseViewModel
import analytics.logEvent
import api.result.ApiResponseHandler
import app.result.Result
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.component_reservation.data.json.entity.ReservationJson
import com.mitanix.component_reservation.data.json.request.CreateEditReservationAddOnFieldJson
import com.mitanix.component_reservation.data.json.request.ReservationRequestJson
import reservation.ReservationApi
import java.io.Serializable
import tracking.AnalyticsAction
import tracking.AnalyticsCategory
import tracking.AnalyticsScreen

class CreateReservation(
    private val api: ReservationApi,
    private val analytics: FirebaseAnalytics
) : BaseViewModel<CreateReservation.Input, CreateReservation.CreateReservationResult>() {


    /**
     * Implements java.io.Serializable. additionalInfoText and fields are var and default to null,
     * and they go into the request as they stand, null included.
     */
    data class Input(
        val dateFrom: String,
        val dateTo: String,
        val productId: Long,
        val reservationId: Long,
        var additionalInfoText: String? = null,
        var fields: List<CreateEditReservationAddOnFieldJson>? = null
    ) : Serializable

    override val action: ((Input, (CreateReservationResult) -> Unit) -> Unit) =
        { input, onResult ->
            // Both dates must be selected before the reservation is sent
            if (input.dateFrom.isBlank() || input.dateTo.isBlank()) {
                analytics.logEvent(
                    Result.InvalidFormError.INSTANCE,
                    input.productId.toString(),
                    AnalyticsAction.CreateReservation,
                    category = AnalyticsCategory.Reservation,
                    screen = AnalyticsScreen.Reservation,
                )
                onResult(CreateReservationResult.FramesNotSelected())
            } else {
                val reservationRequestJson = ReservationRequestJson(
                    input.dateFrom,
                    input.dateTo,
                    input.productId,
                    input.additionalInfoText,
                    input.fields
                )

                // The request targets input.reservationId, while every analytics label in this
                // lambda uses productId.
                ApiResponseHandler.handleWithFailure(
                    api.updateReservation(input.reservationId, reservationRequestJson),
                    { apiResponse ->
                        apiResponse.body()?.let { responseData ->
                            analytics.logEvent(
                                Result.Success.INSTANCE,
                                input.productId.toString(),
                                AnalyticsAction.CreateReservation,
                                category = AnalyticsCategory.Reservation,
                                screen = AnalyticsScreen.Reservation,
                            )
                            // Reached only when body() is non-null. With a null body the let block
                            // is skipped, so nothing is logged and onResult is never called for
                            // that request.
                            onResult(CreateReservationResult.Success(responseData.reservation))
                        }
                    },
                    {
                        analytics.logEvent(
                            Result.NetworkError.INSTANCE,
                            input.productId.toString(),
                            AnalyticsAction.CreateReservation,
                            category = AnalyticsCategory.Reservation,
                            screen = AnalyticsScreen.Reservation,
                        )
                        // Both failure callbacks log NetworkError, so the caller tells them apart
                        // only by Error versus ConnectionFailed.
                        onResult(CreateReservationResult.Error(Exception(it.user_message)))
                    },
                    {
                        analytics.logEvent(
                            Result.NetworkError.INSTANCE,
                            input.productId.toString(),
                            AnalyticsAction.CreateReservation,
                            category = AnalyticsCategory.Reservation,
                            screen = AnalyticsScreen.Reservation,
                        )
                        onResult(CreateReservationResult.ConnectionFailed())
                    },
                )
            }
        }

    sealed class CreateReservationResult {
        data class Success(val reservation: ReservationJson) : CreateReservationResult()
        data class ConnectionFailed(val nothing: Nothing? = null) : CreateReservationResult()
        data class Error(val exception: Exception) : CreateReservationResult()
        /**
         * Produced only by the blank-date check, before any API call is made.
         */
        data class FramesNotSelected(val nothing: Nothing? = null) : CreateReservationResult()
    }
}
