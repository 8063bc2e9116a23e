/*
 * Sends a new PIN for the signed-in user to the access API and reports the outcome through a
 * callback as one of three results. The stored user name is passed as the user identifier. On
 * success the response body is not read.
 */
package app.access.badge

import api.result.ApiResponseHandler.handleWithFailure
import app.api.AccessApi
import F8.BaseViewModel
import app.repository.SignedInUserStore
import com.mitanix.base.domain.entity.ApiError
import com.mitanix.component_access.data.json.request.UpdateAccessUserPinJson

class PinUpdateInteractor(private val accessApi: AccessApi,
                          private val signedInUserRepository: SignedInUserStore) : BaseViewModel<PinUpdateInteractor.Input, PinUpdateInteractor.PinUpdateResult>() {

    data class Input(val pin: String)

    sealed class PinUpdateResult {
        data object Success: PinUpdateResult()
        data class Error(val apiError: ApiError): PinUpdateResult()
        data class ConnectionFailed(val nothing: Nothing? = null): PinUpdateResult()
    }

    /**
     * When no user name is stored, no request is made and onResult is never invoked, so the caller
     * receives no result of any kind.
     */
    override val action: (Input, (PinUpdateResult) -> Unit) -> Unit = { input, onResult ->

        signedInUserRepository.userName?.let {
            handleWithFailure(accessApi.updateAccessUserPin(userUuid = it,
                    updateAccessUserPinJson = UpdateAccessUserPinJson(pin = input.pin)), { response ->

                onResult(PinUpdateResult.Success)

            }, { error ->
                onResult(PinUpdateResult.Error(error))
            }, {

                onResult(PinUpdateResult.ConnectionFailed())
            })
        }
    }
}
