/*
 * Exchanges a login UUID for tokens through AuthService.getExternalAuthResult and reports the
 * outcome through the onResult callback. On a success response that has a body, the token fields
 * are copied into a Token, the cached app state is marked VERIFIED with that token, and only then
 * is LoggedInUser delivered. The error and failure branches both log a LOGIN NetworkError
 * analytics event and deliver ErrorMessage instead.
 */
package app.auth

import analytics.logAction
import api.result.handleWithFailure
import F8.BaseViewModel
import app.App
import app.repository.AppStateRepository
import app.model.UserStatus
import auth.AuthService
import analytics.AnalyticsAction
import analytics.AnalyticsCategory
import analytics.AnalyticsLabel
import com.mitanix.swp.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.data.json.response.RefreshTokenResponseJson
import com.mitanix.baseapp.domain.entity.Token

class LoginWithUuid(
    private val authApi: AuthService,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val appStateRepository: AppStateRepository
) : BaseViewModel<LoginWithUuid.Input, LoginWithUuid.LoginResult>() {

    data class Input(
        val loginUuid: String,
    )

    sealed class LoginResult {
        /**
         * Carries the whole token response, not the Token built from it, so callers can read any
         * of its fields.
         */
        data class LoggedInUser(val refreshTokenResponseJson: RefreshTokenResponseJson) : LoginResult()
        data class ErrorMessage(
            val errorMessage: String
        ) : LoginResult()
    }

    override val action = { input: Input, onResult: (LoginResult) -> Unit ->
        authApi.getExternalAuthResult(input.loginUuid).handleWithFailure(
            success = { resp ->
                val tokenResp = resp.body()
                if (tokenResp != null) {
                    // Reading the current state first lets the copy below keep every other field
                    // and replace only authState and apiToken.
                    val state = appStateRepository.currentState()
                    val token = Token(
                        accessToken = tokenResp.access_token,
                        refreshToken = tokenResp.refresh_token,
                        expires = tokenResp.expires
                    )
                    // Saved before onResult runs, so a listener that reads the repository when it
                    // gets LoggedInUser already sees the verified state.
                    appStateRepository.saveCached(state.copy(authState = UserStatus.VERIFIED, apiToken = token))
                    onResult(LoginResult.LoggedInUser(tokenResp))
                } else {
                    // A success response without a parsed body still counts as a failed login:
                    // nothing is cached and no analytics event is logged on this path.
                    onResult(LoginResult.ErrorMessage("signIn parse error"))
                }
            },
            error = {
                firebaseAnalytics.logAction(
                    action = AnalyticsAction.LOGIN,
                    category = AnalyticsCategory.AUTH,
                    label = AnalyticsLabel.LOGIN,
                    result = app.result.Result.NetworkError.INSTANCE
                )
                onResult(LoginResult.ErrorMessage(it.user_message ?: it.toString()))
            },
            failure = {
                firebaseAnalytics.logAction(
                    action = AnalyticsAction.LOGIN,
                    category = AnalyticsCategory.AUTH,
                    label = AnalyticsLabel.LOGIN,
                    result = app.result.Result.NetworkError.INSTANCE
                )
                onResult(LoginResult.ErrorMessage(App.instance.getString(R.string.connection_error)))
            }
        )
    }

}
