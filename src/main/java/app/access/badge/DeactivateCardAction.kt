/*
 * Sends a request to set a card's status to deactivated for the signed-in user and reports the
 * outcome through a callback as one of three results. Each outcome logs an analytics action for
 * the detail screen before the callback runs.
 */
package app.access.badge

import analytics.logAction
import api.result.handleWithFailure
import app.analytics.events4.ScreenEvent
import app.repository.SignedInUserStore
import app.result.Result
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.base.domain.entity.ApiError
import access.sdk.AccessSdkApi
import F8.BaseViewModel

class DeactivateCardAction(
    private val accessApi: AccessSdkApi,
    private val signedInUserRepository: SignedInUserStore,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<DeactivateCardAction.Input, DeactivateCardAction.DeactivateCardResult>() {

    data class Input(val renriVanNumber: String)

    sealed class DeactivateCardResult {
        data object Success : DeactivateCardResult()
        data class Error(val apiError: ApiError) : DeactivateCardResult()
        /**
         * The parameter's type admits only null, so every instance of this result is equal to
         * every other.
         */
        data class ConnectionFailed(val nothing: Nothing? = null) : DeactivateCardResult()
    }

    /**
     * If no user name is stored, no request is made and the callback is never invoked, so the
     * caller gets no result at all.
     */
    override val action: (Input, (DeactivateCardResult) -> Unit) -> Unit = { input, callback ->
        val userName = signedInUserRepository.userName
        if (userName != null) {
            // A successful response with a null body is reported as ConnectionFailed; the error
            // and failure paths are both logged as network errors but map to Error and
            // ConnectionFailed respectively.
            accessApi.updateCardStatus(
                username = userName,
                renriVanNumber = input.renriVanNumber,
                renriVanStatus = "deactivated"
            ).handleWithFailure(
                success = {
                    firebaseAnalytics.logAction(result = Result.Success.INSTANCE, screen = ScreenEvent.RenriVanDetail)
                    if(it.body() != null) callback(DeactivateCardResult.Success)
                    else callback(DeactivateCardResult.ConnectionFailed())
                },
                error = {
                    firebaseAnalytics.logAction(result = Result.NetworkError.INSTANCE, screen = ScreenEvent.RenriVanDetail)
                    callback(DeactivateCardResult.Error(it))
                },
                failure = {
                    firebaseAnalytics.logAction(result = Result.NetworkError.INSTANCE, screen = ScreenEvent.RenriVanDetail)
                    callback(DeactivateCardResult.ConnectionFailed())
                }
            )
        }
    }
}
