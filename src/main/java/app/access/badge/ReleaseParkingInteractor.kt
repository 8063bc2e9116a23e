/*
 * Builds a time window for releasing a parking reservation, sends it to the parking API, and
 * reports the outcome through a callback. Each ReleaseWindow subtype fixes its from and to
 * instants when it is constructed. On success the action refreshes the reservation list and the
 * parking widget, logs analytics and returns the mapped reservation. Each failure path logs a
 * network-error event and returns its own result.
 */
package app.access.badge

import analytics.logAction
import api.result.ApiResponseHandler.handleWithFailure
import app.App
import app.config.FeatureFlags
import app.access.mapper.ParkingReservationMapper
import app.api.ParkingApi
import app.analytics.events4.ContentEventType
import app.analytics.events4.ParkingFlowEvent
import app.analytics.events4.UserAction
import F8.BaseViewModel
import app.model2.ParkingReservation
import app.result.Result
import app.ui.linkify.AppWidgetUpdater
import app.work.DateTimeUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.component_access.data.json.request.ReleaseParkingReservationRequestJson
import com.mitanix.component_access.data.provider.ParkingWidgetProvider
import access.cards.ParkingReservationListViewModel
import org.joda.time.DateTime

class ReleaseParkingInteractor(
        private val parkingApi: ParkingApi,
        private val parkingUserReservationListRepository: ParkingReservationListViewModel,
        private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<ReleaseParkingInteractor.Input, ReleaseParkingInteractor.ReleaseResult>() {

    data class Input(
        val userUuid: String,
        val parkingReservationUuid: String,
        val releaseParkingTime: ReleaseWindow
    )

    sealed class ReleaseWindow (
            val from: DateTime,
            val to: DateTime
    ) {
        companion object {
            /**
             * Read once when the companion is initialised, so every window built later in the
             * process sees that same value.
             */
            val customReleaseAllowed: Boolean = FeatureFlags.isCustomReleaseAllowed()
        }

        /**
         * Start of day, then minute 1 and hour 1, gives 01:01. With the flag on, a request made on
         * day D runs from D-1 01:01 to D+1 06:01. With the flag off, it runs from D 01:01 to D+2
         * 06:01.
         */
        class OvernightRelease : ReleaseWindow(
                from = DateTimeUtils.toDeviceZone(DateTime.now())
                        .withTimeAtStartOfDay()
                        .withMinuteOfHour(1)
                        .withHourOfDay(1)
                        .minusDays(if (customReleaseAllowed) 1 else 0),
                to = DateTimeUtils.toDeviceZone(DateTime.now())
                        .withTimeAtStartOfDay()
                        .withMinuteOfHour(1)
                        .withHourOfDay(6)
                        .plusDays(if (!customReleaseAllowed) 2 else 1) // one day later when custom release is not allowed
        )

        /**
         * From the current instant until the next midnight in the device zone; for example, at
         * 14:00 on day D it runs from D 14:00 to D+1 00:00.
         */
        class DayRelease : ReleaseWindow(
                from =  DateTimeUtils.toDeviceZone(DateTime.now()),
                to = DateTimeUtils.toDeviceZone(DateTime.now()).withTimeAtStartOfDay().plusDays(1)
        )

        /**
         * Covers the whole next calendar day, from midnight D+1 to midnight D+2.
         */
        class TwoDayRelease : ReleaseWindow(
                from =  DateTimeUtils.toDeviceZone(DateTime.now()).withTimeAtStartOfDay().plusDays(1),
                to = DateTimeUtils.toDeviceZone(DateTime.now()).withTimeAtStartOfDay().plusDays(2)
        )

        /**
         * Starts now and ends at 06:00 with minute zero, unlike the overnight 06:01. The end falls
         * one day later when the flag is on and two days later when it is off.
         */
        class WeekRelease : ReleaseWindow(
                from =  DateTimeUtils.toDeviceZone(DateTime.now()),
                to = DateTimeUtils.toDeviceZone(DateTime.now())
                        .withTimeAtStartOfDay()
                        .withHourOfDay(6)
                        .plusDays(if (customReleaseAllowed) 1 else 2) // one day later when custom release is not allowed
        )

        /**
         * Uses the supplied instants unchanged, without the device-zone conversion the other
         * windows apply.
         */
        data class CustomRelease(val customReleaseFrom: DateTime, val customReleaseTo: DateTime) : ReleaseWindow(from = customReleaseFrom, to = customReleaseTo)
    }

    sealed class ReleaseResult {
        data class Success(val parkingReservation: ParkingReservation?): ReleaseResult()
        data class Error(val exception: Exception): ReleaseResult()
        data class ConnectionFailed(val nothing: Nothing? = null): ReleaseResult()
    }

    /**
     * Window times come from the moment the window was constructed, not from when this action
     * runs.
     */
    override val action: (Input, (ReleaseResult) -> Unit) -> Unit = { input, onResult ->

        val releaseJsonInput = ReleaseParkingReservationRequestJson (
                release_from = DateTimeUtils.formatFullIso(input.releaseParkingTime.from),
                release_to = DateTimeUtils.formatFullIso(input.releaseParkingTime.to)
        )

        handleWithFailure(parkingApi.releaseParkingReservation(userUuid = input.userUuid,
                parkingReservationUuid = input.parkingReservationUuid, request = releaseJsonInput), { response ->

            parkingUserReservationListRepository.retry()
            AppWidgetUpdater.Companion.requestUpdate(App.instance, ParkingWidgetProvider::class.java)

            firebaseAnalytics.logAction(Result.Success.INSTANCE,
                    input.parkingReservationUuid,
                    UserAction.ReleaseParkingReservation,
                    event = ContentEventType.Content,
                    screen = ParkingFlowEvent.ReleaseParkingReservation)

            // A null body still yields Success, with parkingReservation null.
            onResult(ReleaseResult.Success(parkingReservation = response.body()?.let(ParkingReservationMapper.instance::fromJson)))

        }, { apiErrors ->

            firebaseAnalytics.logAction(Result.NetworkError.INSTANCE,
                    input.parkingReservationUuid,
                    UserAction.ReleaseParkingReservation,
                    event = ContentEventType.Content,
                    screen = ParkingFlowEvent.ReleaseParkingReservation)

            // Of the API error, only user_message reaches the caller, wrapped in a plain
            // Exception.
            onResult(ReleaseResult.Error(Exception(apiErrors.user_message)))
        }, {

            // The same NetworkError result is logged as for API errors, so analytics records both
            // failures alike and only the returned result differs.
            firebaseAnalytics.logAction(Result.NetworkError.INSTANCE,
                    input.parkingReservationUuid,
                    UserAction.ReleaseParkingReservation,
                    event = ContentEventType.Content,
                    screen = ParkingFlowEvent.ReleaseParkingReservation
            )

            onResult(ReleaseResult.ConnectionFailed())
        })
    }
}
