package app.invitation

import analytics.logAction
import api.result.handleWithFailure
import app.analytics6.AnalyticsScreen.InvitationStep
import com.google.firebase.analytics.FirebaseAnalytics
import F8.BaseViewModel
import api.ApiService

class DeclineInvitationUseCase(
    private val api: ApiService,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel() {

    /**
     * Hands out the action lambda, which takes the input and a callback that receives exactly one
     * Result.
     */
    override fun execute() = action

    data class Input(
        val invitationId: Long
    )

    sealed class Result {
        /**
         * A data class needs at least one constructor parameter; the value here is always null.
         */
        data class Success(val nothing: Nothing? = null) : Result()
        data class ConnectionFailed(val nothing: Nothing? = null) : Result()
        data class Error(val exception: Exception) : Result()
    }

    private val action = { input: Input, result: (Result) -> Unit ->
        api.declineInvitation(
            input.invitationId
        ).handleWithFailure(
            onSuccess = {
                firebaseAnalytics.logAction(invitationId = input.invitationId.toString(), result = app.result.Result.Success, screenName = InvitationStep.DetailStep)
                result(Result.Success())
            },
            onFailure = { error ->
                firebaseAnalytics.logAction(invitationId = input.invitationId.toString(), result = app.result.Result.NetworkError, screenName = InvitationStep.DetailStep)
                result(Result.Error(Exception(error.user_message)))
            },
            onConnectionFailed = {
                firebaseAnalytics.logAction(invitationId = input.invitationId.toString(), result = app.result.Result.NetworkError, screenName = InvitationStep.DetailStep)
                result(Result.ConnectionFailed())
            }
        )
    }

}
