/*
 * Creates a booking through BookingApi and reports the outcome as one of three Result cases,
 * logging a Firebase BookingCreate event along the way. The action runs the call with
 * handleWithFailure, so it blocks its thread. A 2xx response with a body becomes Success, an HTTP
 * error status becomes Error carrying the server's user_message, and any thrown exception becomes
 * ConnectionFailed.
 */
package app.booking

import analytics.logAction
import api.result.handleWithFailure
import app.analytics.events.AppId
import app.analytics.events.AppVersion
import app.analytics.events.Event
import app.booking.api.BookingApi
import F8.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.base.domain.entity.ApiError
import com.mitanix.component_booking.data.json.request.CreateBookingRequest
import com.mitanix.component_booking.data.json.response.Booking
import java.io.Serializable
import retrofit2.Response

class CreateBookingUseCase(
    private val api: BookingApi,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<CreateBookingUseCase.Input, CreateBookingUseCase.Companion.Result>() {
    data class Input(val createBookingRequest: CreateBookingRequest) : Serializable

    companion object {
        sealed class Result {
            data class Success(val bookingResponse: Booking) : Result()
            data class Error(val exception: Exception) : Result()
            /**
             * ConnectionFailed carries no data; the nothing parameter can only ever be null, since
             * Nothing? has no other value.
             */
            data class ConnectionFailed(val nothing: Nothing? = null) : Result()
        }
    }

    /**
     * A 2xx response with a null body logs no event and never calls onResult, so the caller gets
     * no result in that case. Error statuses and thrown exceptions both log NetworkError. Every
     * event uses the request's instanceId as the reservation id.
     */
    override val action: (Input, (Result) -> Unit) -> Unit = { input: Input, onResult: (Result) -> Unit ->
        api.createBooking(input.createBookingRequest)
            .handleWithFailure(
                success = { response: Response<Booking> ->
                    val bookingResponse = response.body()
                    bookingResponse?.let { booking ->
                        firebaseAnalytics.logAction(
                            result = app.result.Result.Success.INSTANCE,
                            reservationId = input.createBookingRequest.instanceId,
                            event = Event.BookingCreate,
                            appId = AppId.Default,
                            appVersion = AppVersion.Default
                        )
                        // Result here is the nested sealed class; the analytics call above needs
                        // the full name app.result.Result because the short name resolves to this
                        // nested class.
                        onResult(Result.Success(booking))
                    }
                },
                error = { error: ApiError ->
                    firebaseAnalytics.logAction(
                        result = app.result.Result.NetworkError.INSTANCE,
                        reservationId = input.createBookingRequest.instanceId,
                        event = Event.BookingCreate,
                        appId = AppId.Default,
                        appVersion = AppVersion.Default
                    )
                    onResult(Result.Error(error.run { Exception(user_message) }))
                },
                failure = { ->
                    firebaseAnalytics.logAction(
                        result = app.result.Result.NetworkError.INSTANCE,
                        reservationId = input.createBookingRequest.instanceId,
                        event = Event.BookingCreate,
                        appId = AppId.Default,
                        appVersion = AppVersion.Default
                    )
                    onResult(Result.ConnectionFailed())
                }
            )
    }
}
