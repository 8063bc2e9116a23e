/*
 * Asks the server to resend a challenge code to the given email with the code_challenge_resend
 * grant type, and maps the outcome onto a ResendResult. Each branch logs a RESEND event under AUTH
 * before calling onResult, so the event is recorded before the caller reacts.
 */
package app.auth

import analytics.logAction
import api.result.handleWithFailure
import app.App
import auth.AuthService
import analytics.AnalyticsAction
import analytics.AnalyticsCategory
import analytics.AnalyticsLabel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_auth.data.json.request.ChallengeCodeRequestJson

/**
 * Unlike LoginWithUuid, this touches no app state; its only side effects are the request and the
 * analytics event.
 */
class ResendChallengeCode(
    private val authApi: AuthService,
    private val firebaseAnalytics: FirebaseAnalytics
) : F8.BaseViewModel<ResendChallengeCode.Input, ResendChallengeCode.ResendResult>() {

    data class Input(
        val userEmail: String,
    )

    sealed class ResendResult {
        /**
         * Nothing? admits only null, so Success and ConnectionFailed carry no data. The defaulted
         * parameter lets them be built with empty parentheses.
         */
        data class Success(val nothing: Nothing? = null) : ResendResult()
        /**
         * Wraps the server's user_message in a plain Exception, or the error's toString when
         * user_message is null.
         */
        data class Error(val exception: Exception) : ResendResult()
        data class ConnectionFailed(val nothing: Nothing? = null) : ResendResult()
    }

    /**
     * Auth errors and cancellations are both logged as NetworkError, but the caller gets Error for
     * an auth error and ConnectionFailed for a cancellation. The request carries this device's
     * identifier as client_id, as the first challenge code request does.
     */
    override val action = { input: Input, onResult: (ResendResult) -> Unit ->
        val requestBody = ChallengeCodeRequestJson(
            email = input.userEmail,
            client_id = App.instance.deviceId,
            grant_type = "code_challenge_resend"
        )
        authApi.sendChallengeCodeRaw(requestBody).handleWithFailure(
            success = {
                firebaseAnalytics.logAction(
                    app.result.Result.Success.INSTANCE,
                    null,
                    AnalyticsAction.RESEND,
                    null,
                    AnalyticsCategory.AUTH,
                    AnalyticsLabel.RESEND
                )
                onResult(ResendResult.Success())
            },
            error = {
                firebaseAnalytics.logAction(
                    app.result.Result.NetworkError.INSTANCE,
                    null,
                    AnalyticsAction.RESEND,
                    null,
                    AnalyticsCategory.AUTH,
                    AnalyticsLabel.RESEND
                )
                onResult(ResendResult.Error(Exception(it.user_message ?: it.toString())))
            },
            failure = {
                firebaseAnalytics.logAction(
                    app.result.Result.NetworkError.INSTANCE,
                    null,
                    AnalyticsAction.RESEND,
                    null,
                    AnalyticsCategory.AUTH,
                    AnalyticsLabel.RESEND
                )
                onResult(ResendResult.ConnectionFailed())
            }
        )
    }
}
