/*
 * Checks a reservation date range, sends a create request, and reports exactly one
 * ReservationResult through the callback, logging an analytics action for each reported outcome. A
 * blank date returns FramesNotSelected without any network call. Otherwise the request goes to
 * ApiResponseHandler.handleWithFailure with three callbacks. The first handles a response body,
 * the second an error object, and the third a failure with no argument. Every log call uses the
 * product id as a string, together with the reservation category, screen and status.
 */
package app.reservation3

import analytics.logAction
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.component_reservation.data.json.entity.ReservationJson
import com.mitanix.component_reservation.data.json.request.CreateEditReservationAddOnFieldJson
import com.mitanix.component_reservation.data.json.request.ReservationRequestJson
import java.io.Serializable
import api.result.ApiResponseHandler
import reservation.ReservationApi
import app.result.Result
import F8.BaseViewModel

class CreateReservationUseCase(
    private val api: ReservationApi,
    private val firebaseAnalytics: FirebaseAnalytics
    ) : BaseViewModel<CreateReservationUseCase.Input, CreateReservationUseCase.ReservationResult>() {

    /**
     * ConnectionFailed and FramesNotSelected carry no data, since their only parameter is typed
     * Nothing? and can only be null.
     */
    sealed class ReservationResult {
        data class ConnectionFailed(val nothing: Nothing? = null) : ReservationResult()
        data class FramesNotSelected(val nothing: Nothing? = null) : ReservationResult()
        data class Error(val exception: Exception) : ReservationResult()
        data class Success(val reservation: ReservationJson) : ReservationResult()
    }

    /**
     * additionalInfoText and fields are vars, so they can be set after construction, and they are
     * read when the action runs.
     */
    data class Input(
        val dateFrom: String,
        val dateTo: String,
        val productId: Long,
        var additionalInfoText: String? = null,
        var fields: List<CreateEditReservationAddOnFieldJson>? = null
    ) : Serializable

    override val action: (Input, (ReservationResult) -> Unit) -> Unit = { input, onResult ->
        if (!input.dateFrom.isBlank() && !input.dateTo.isBlank()) {
            // A null additional text is sent as an empty string, while null fields are passed on
            // unchanged.
            val requestData = ReservationRequestJson(
                input.dateFrom,
                input.dateTo,
                input.productId,
                input.additionalInfoText ?: "",
                input.fields
            )
            ApiResponseHandler.handleWithFailure(
                api.createReservation(requestData),
                { response ->
                    response.body()?.let {
                        // Success is logged and reported only when the response body is non-null.
                        firebaseAnalytics.logAction(
                            Result.Success.INSTANCE,
                            input.productId.toString(),
                            tracking.Category.RESERVATION,
                            screen = tracking.Screen.RESERVATION,
                            status = tracking.Status.RESERVATION
                        )
                        onResult.invoke(ReservationResult.Success(it.reservation))
                    }
                },
                { error ->
                    firebaseAnalytics.logAction(
                        Result.NetworkError.INSTANCE,
                        input.productId.toString(),
                        tracking.Category.RESERVATION,
                        screen = tracking.Screen.RESERVATION,
                        status = tracking.Status.RESERVATION
                    )
                    // The error's user_message becomes the Exception message. This branch and the
                    // connection failure both log NetworkError, so analytics cannot tell them
                    // apart; only the result type differs.
                    onResult.invoke(ReservationResult.Error(Exception(error.user_message)))
                },
                {
                    firebaseAnalytics.logAction(
                        Result.NetworkError.INSTANCE,
                        input.productId.toString(),
                        tracking.Category.RESERVATION,
                        screen = tracking.Screen.RESERVATION,
                        status = tracking.Status.RESERVATION
                    )
                    onResult.invoke(ReservationResult.ConnectionFailed())
                }
            )
        } else {
            // Invalid input is logged as InvalidFormError before the result is reported.
            firebaseAnalytics.logAction(
                Result.InvalidFormError.INSTANCE,
                input.productId.toString(),
                tracking.Category.RESERVATION,
                screen = tracking.Screen.RESERVATION,
                status = tracking.Status.RESERVATION
            )
            onResult.invoke(ReservationResult.FramesNotSelected())
        }
    }
}
