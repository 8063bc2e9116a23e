/*
 * Accepts an invitation through the invite API and hands the outcome to a caller-supplied callback
 * as a Result; each outcome is first logged to Firebase Analytics with the invitation id as a
 * string and the detail step.
 */
package app.invitation

import analytics.logAction
import api.result.handleWithFailure
import app.analytics6.InvitationStep
import com.google.firebase.analytics.FirebaseAnalytics
import F8.BaseViewModel
import remote.InviteApi

class AcceptInvitationUseCase(
    private val api: InviteApi,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<AcceptInvitationUseCase.Input, AcceptInvitationUseCase.Result>() {

    /**
     * Returns the action lambda without running it; the caller invokes it with an Input and a
     * result callback.
     */
    fun execute() = action

    data class Input(
        val invitationId: Long
    )

    sealed class Result {
        /**
         * Its Nothing? property can only be null.
         */
        data class Success(val nothing: Nothing? = null) : Result()
        data class ConnectionFailed(val nothing: Nothing? = null) : Result()
        data class Error(val exception: Exception) : Result()
    }

    /**
     * Error and failure both log NetworkError but report different Results: error wraps the
     * response's user_message in an Exception, failure reports ConnectionFailed.
     */
    override val action: (Input, (Result) -> Unit) -> Unit = { input: Input, result: (Result) -> Unit ->
        api.acceptInvitation(input.invitationId)
            .handleWithFailure(
                success = {
                    firebaseAnalytics.logAction(invitationId = input.invitationId.toString(), result = app.result.Result.Success.INSTANCE, screenName = InvitationStep.DetailStep)
                    result(Result.Success())
                },
                error = { error ->
                    firebaseAnalytics.logAction(invitationId = input.invitationId.toString(), result = app.result.Result.NetworkError.INSTANCE, screenName = InvitationStep.DetailStep)
                    result(Result.Error(Exception(error.user_message)))
                },
                failure = {
                    firebaseAnalytics.logAction(invitationId = input.invitationId.toString(), result = app.result.Result.NetworkError.INSTANCE, screenName = InvitationStep.DetailStep)
                    result(Result.ConnectionFailed())
                }
            )
    }

}
