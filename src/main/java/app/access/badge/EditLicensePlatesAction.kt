/*
 * Submits an edit to an existing license plate, chosen by its UUID, with new plate text and a
 * default flag, and turns the response into one of three results passed to a callback. Every
 * branch logs the same screen, event type and action to analytics, differing only in the result
 * value, before invoking the callback.
 */
package app.access.badge

import analytics.logAction
import api.result.handleWithFailure
import app.analytics.events4.ContentEventType
import app.analytics.events4.ParkingFlowEvent
import app.analytics.events4.UserAction
import app.api.ParkingApi
import app.result.Result
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.base.domain.entity.ApiError
import com.mitanix.component_access.data.json.entity.LicensePlateJson
import com.mitanix.component_access.data.json.request.LicensePlateRequestJson
import com.mitanix.component_access.data.json.response.EditLicensePlatesResponseJson
import F8.BaseViewModel

class EditLicensePlatesAction(
    private val parkingApi: ParkingApi,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<EditLicensePlatesAction.Input, EditLicensePlatesAction.EditLicensePlateResult>() {

    /**
     * Only licensePlate and default go into the request body; licensePlateUuid is passed
     * separately to pick which plate is edited.
     */
    data class Input(val licensePlate: String, val licensePlateUuid: String, val default: Boolean)

    sealed class EditLicensePlateResult {
        /**
         * Holds the edited plate from the response, or null when the response body is absent or
         * carries no license_plate.
         */
        data class Success(val inviteRequest: LicensePlateJson?) : EditLicensePlateResult()
        data class Error(val apiError: ApiError) : EditLicensePlateResult()
        data class ConnectionFailed(val nothing: Nothing? = null) : EditLicensePlateResult()
    }

    /**
     * The success body is cast to EditLicensePlatesResponseJson, and a null body still yields
     * Success with a null plate rather than ConnectionFailed; API errors map to Error and
     * transport failures to ConnectionFailed, both logged as network errors.
     */
    override val action: (Input, (EditLicensePlateResult) -> Unit) -> Unit = { input, callback ->
        val parameters = LicensePlateRequestJson(input.licensePlate, input.default)
        parkingApi.editLicensePlate(
            licensePlateUuid = input.licensePlateUuid,
            body = parameters
        ).handleWithFailure(
            success = {
                firebaseAnalytics.logAction(
                    result = Result.Success.INSTANCE,
                    screen = ParkingFlowEvent.LicensePlateDetail,
                    event = ContentEventType.Content,
                    action = UserAction.EditLicensePlate
                )
                val body = it.body() as EditLicensePlatesResponseJson?
                callback(EditLicensePlateResult.Success(body?.license_plate))
            },
            error = {
                firebaseAnalytics.logAction(
                    result = Result.NetworkError.INSTANCE,
                    screen = ParkingFlowEvent.LicensePlateDetail,
                    event = ContentEventType.Content,
                    action = UserAction.EditLicensePlate
                )
                callback(EditLicensePlateResult.Error(it))
            },
            failure = {
                firebaseAnalytics.logAction(
                    result = Result.NetworkError.INSTANCE,
                    screen = ParkingFlowEvent.LicensePlateDetail,
                    event = ContentEventType.Content,
                    action = UserAction.EditLicensePlate
                )
                callback(EditLicensePlateResult.ConnectionFailed())
            }
        )
    }
}
