/*
 * Cancels a booking through the API and reports the outcome both to Firebase Analytics and to the
 * caller. The action lambda calls deleteBooking with the given id and lets handleWithFailure pick
 * one of three callbacks. Each callback logs a Cancel event in the Booking category with the
 * booking id, then maps the outcome onto one Result case.
 */
package app.booking

import F8.BaseViewModel
import app.booking.api.BookingApi
import analytics.logAction
import analytics.status.EventStatus
import api.result.handleWithFailure
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.event.EventCategory
import analytics.event.EventName
import analytics.event.NotificationConfigRepository

class BookingCancelAction(
    private val bookingApi: BookingApi,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<BookingCancelAction.Input, BookingCancelAction.Result>() {
    /**
     * Success logs EventStatus.Success. The error and failure callbacks both log
     * EventStatus.Failure, so the analytics events look the same for both. The Result still
     * differs: error becomes Error carrying user_message, and failure becomes ConnectionFailed.
     */
    override val action: (input: Input, onResult: (Result) -> Unit) -> Unit = { input, onResult ->
        bookingApi.deleteBooking(input.bookingId)
            .handleWithFailure(
                success = {
                    firebaseAnalytics.logAction(
                        EventStatus.Success,
                        input.bookingId,
                        EventCategory.Booking.value,
                        null,
                        EventName.Cancel.value,
                        NotificationConfigRepository.Source.value
                    )
                    onResult(Result.Success)
                },
                error = {
                    firebaseAnalytics.logAction(
                        EventStatus.Failure,
                        input.bookingId,
                        EventCategory.Booking.value,
                        null,
                        EventName.Cancel.value,
                        NotificationConfigRepository.Source.value
                    )
                    onResult(Result.Error(Exception(it.user_message)))
                },
                failure = {
                    firebaseAnalytics.logAction(
                        EventStatus.Failure,
                        input.bookingId,
                        EventCategory.Booking.value,
                        null,
                        EventName.Cancel.value,
                        NotificationConfigRepository.Source.value
                    )
                    onResult(Result.ConnectionFailed())
                }
            )
    }

    data class Input(val bookingId: String)

    sealed class Result {
        data object Success : Result()
        data class Error(val exception: Exception) : Result()
        /**
         * The Nothing? parameter defaults to null because a Kotlin data class needs at least one
         * constructor property. It carries no data.
         */
        data class ConnectionFailed(val nothing: Nothing? = null) : Result()
    }
}
