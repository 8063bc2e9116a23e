/*
 * Adds a license plate through the parking API and reports the outcome to a callback supplied by
 * the caller. The action lambda builds a LicensePlateRequestJson from Input and passes the API
 * call to handleWithFailure. Each of its three branches logs a CreateLicensePlate analytics event,
 * then calls onResult with one AddLicensePlateResult subtype.
 */
package app.access.badge

import app.analytics.events4.ContentEventType
import app.analytics.events4.ParkingFlowEvent
import app.analytics.events4.UserAction
import app.api.ParkingApi
import F8.BaseViewModel
import app.result.Result
import analytics.logAction
import api.result.ApiResponseHandler.handleWithFailure
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.base.domain.entity.ApiError
import com.mitanix.component_access.data.json.entity.LicensePlateJson
import com.mitanix.component_access.data.json.request.LicensePlateRequestJson
import com.mitanix.component_access.data.json.response.AddLicensePlatesResponseJson

/*
    Sends user request to server
    for adding a new license plate
*/
class AddLicensePlateUseCase(
    private val parkingApi: ParkingApi,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<AddLicensePlateUseCase.Input, AddLicensePlateUseCase.AddLicensePlateResult>() {

    /**
     * Destructuring is positional, so isDefault is bound to component2, which is Input's `default`
     * property; only the order of Input's constructor properties matters, not their names.
     */
    override val action: (Input, (AddLicensePlateResult) -> Unit) -> Unit =
        { (licensePlate, isDefault), onResult ->
            val request =
                LicensePlateRequestJson(
                    license_plate = licensePlate,
                    default = isDefault
                )
            handleWithFailure(
                parkingApi.addLicensePlates(request),
                { apiResponse ->
                    firebaseAnalytics.logAction(
                        screen = ParkingFlowEvent.CreateLicensePlate,
                        action = UserAction.CreateLicensePlate,
                        result = Result.Success.INSTANCE,
                        event = ContentEventType.Content
                    )
                    // The payload is null when the response has no body or the body has no
                    // license_plate, and the success analytics event is still logged in that case.
                    onResult(AddLicensePlateResult.Success(apiResponse.body()?.license_plate))
                },
                error = { apiError ->
                    firebaseAnalytics.logAction(
                        screen = ParkingFlowEvent.CreateLicensePlate,
                        action = UserAction.CreateLicensePlate,
                        result = Result.NetworkError.INSTANCE,
                        event = ContentEventType.Content
                    )
                    onResult(AddLicensePlateResult.Error(apiError = apiError))
                },
                failure = {
                    firebaseAnalytics.logAction(
                        screen = ParkingFlowEvent.CreateLicensePlate,
                        action = UserAction.CreateLicensePlate,
                        result = Result.NetworkError.INSTANCE,
                        event = ContentEventType.Content
                    )
                    onResult(AddLicensePlateResult.ConnectionFailed())
                }
            )
        }

    /**
     * Both properties are var, and default is nullable, so a null default goes unchanged into the
     * request's default field.
     */
    data class Input(var licensePlate: String, var default: Boolean?)

    /**
     * Callers tell outcomes apart by subtype: Success from the success branch, Error carrying the
     * ApiError from the error branch, ConnectionFailed from the failure branch; Error and
     * ConnectionFailed log the same NetworkError analytics result.
     */
    sealed class AddLicensePlateResult {
        data class Success(val inviteRequest: LicensePlateJson?) :
            AddLicensePlateResult()

        data class Error(val apiError: ApiError) : AddLicensePlateResult()
        /**
         * A data class needs at least one constructor property, and Nothing? admits only null, so
         * `nothing` is always null and all ConnectionFailed instances are equal.
         */
        data class ConnectionFailed(val nothing: Nothing? = null) :
            AddLicensePlateResult()
    }
}
