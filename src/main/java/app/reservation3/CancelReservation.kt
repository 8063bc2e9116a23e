/*
 * Cancels a reservation through the reservation API and reports the outcome as a
 * CancelReservationResult through the caller's callback. The action lambda passes the reservation
 * id to deleteReservation and hands the response to ApiResponseHandler.handleWithFailure with
 * three callbacks: success, error with a user message, and connection failure. Each callback first
 * logs an analytics event for the CancelReservation action, labelled with the reservation id, and
 * then reports exactly one result.
 */
package app.reservation3

import F8.BaseViewModel
import analytics.logEvent
import api.result.ApiResponseHandler
import app.result.Result
import com.google.firebase.analytics.FirebaseAnalytics
import reservation.ReservationApi
import tracking.AnalyticsAction
import tracking.AnalyticsCategory
import tracking.AnalyticsScreen

class CancelReservation(
    private val api: ReservationApi,
    private val analytics: FirebaseAnalytics
) : BaseViewModel<CancelReservation.Input, CancelReservation.CancelReservationResult>() {

    data class Input(
        val reservationId: Long
    )

    /**
     * Both failure callbacks log the NetworkError result, so analytics cannot tell a server error
     * from a lost connection; only the result given to onResult does.
     */
    override val action: ((Input, (CancelReservationResult) -> Unit) -> Unit) =
        { input, onResult ->
            ApiResponseHandler.handleWithFailure(
                api.deleteReservation(input.reservationId),
                {
                    analytics.logEvent(
                        Result.Success.INSTANCE,
                        input.reservationId.toString(),
                        AnalyticsAction.CancelReservation,
                        category = AnalyticsCategory.Reservation,
                        screen = AnalyticsScreen.Reservation,
                    )
                    onResult(CancelReservationResult.Success)
                },
                {
                    analytics.logEvent(
                        Result.NetworkError.INSTANCE,
                        input.reservationId.toString(),
                        AnalyticsAction.CancelReservation,
                        category = AnalyticsCategory.Reservation,
                        screen = AnalyticsScreen.Reservation,
                    )
                    // The server's user_message becomes the exception message, so the caller can
                    // show it directly.
                    onResult(CancelReservationResult.Error(Exception(it.user_message)))
                },
                {
                    analytics.logEvent(
                        Result.NetworkError.INSTANCE,
                        input.reservationId.toString(),
                        AnalyticsAction.CancelReservation,
                        category = AnalyticsCategory.Reservation,
                        screen = AnalyticsScreen.Reservation,
                    )
                    onResult(CancelReservationResult.ConnectionFailed())
                },
            )
        }

    sealed class CancelReservationResult {
        data object Success : CancelReservationResult()
        /**
         * Nothing? can only hold null, so all ConnectionFailed instances are equal; the parameter
         * exists because a data class needs at least one.
         */
        data class ConnectionFailed(val nothing: Nothing? = null) : CancelReservationResult()
        data class Error(val exception: Exception) : CancelReservationResult()
    }
}
