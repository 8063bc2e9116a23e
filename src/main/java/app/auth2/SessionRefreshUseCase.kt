/*
 * Refreshes the signed-in user's profile and, when the server rejects the session with 401, the
 * API token. The action runs only when ignoreLogin is set or the current state is authenticated.
 * It fetches the user, saves it, maps its server status onto the app auth state and reports
 * results through the callback. A single run can invoke the callback more than once.
 * refreshTokenIfNeeded exchanges the stored refresh token for a new token in a launched coroutine
 * and writes the new token into AppStateRepository. It reports TokenRefreshed, or UserLoggedOut
 * when there is no refresh token or the refresh fails with 403.
 */
package app.auth2

import access.timing.UtilsKt.findEnumByName
import retrofit2.Response as ApiResponse
import api.result.ApiResponseHandler
import app.App
import app.mapper.UserMapper
import app.model.UserStatus
import user.status.UserStatus as JsonUserStatus
import app.network.api.MainApi
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import F8.BaseViewModel
import app.work.CoroutineLauncher
import com.mitanix.baseapp.data.json.request.RefreshTokenRequestJson
import com.mitanix.baseapp.data.json.response.GetUserResponseJson
import com.mitanix.baseapp.data.json.response.RefreshTokenResponseJson
import com.mitanix.baseapp.domain.entity.Token

class SessionRefreshUseCase(
    private val authApi: MainApi,
    private val signedInUserRepository: SignedInUserStore,
    private val appStateRepository: AppStateRepository,
    private val baseAuthApi: MainApi,
) : BaseViewModel<SessionRefreshUseCase.Input, SessionRefreshUseCase.SessionRefreshOutput>() {

    override val action = SessionRefreshAction()

    /**
     * When ignoreLogin is true, the refresh runs even if the current auth state is not
     * authenticated.
     */
    data class Input(
        val ignoreLogin: Boolean
    )

    sealed class SessionRefreshOutput {
        data object UserUpdated : SessionRefreshOutput()
        data object UpdateTermsAndConditions : SessionRefreshOutput()
        data object UpdatePrivacyPolicy : SessionRefreshOutput()
        data object UserLoggedOut : SessionRefreshOutput()
        data object TokenRefreshed : SessionRefreshOutput()
    }


    inner class SessionRefreshAction : (Input, (SessionRefreshOutput) -> Unit) -> Unit {
        override fun invoke(
            sessionRefreshInput: Input,
            callbackResult: (SessionRefreshOutput) -> Unit
        ) {
            performSessionRefresh(sessionRefreshInput, callbackResult)
        }

        private fun performSessionRefresh(
            sessionRefreshInput: Input,
            callbackResult: (SessionRefreshOutput) -> Unit
        ) {
            val shouldRefreshToken = sessionRefreshInput.ignoreLogin || appStateRepository.currentState().authState.isAuthenticated()
            // When the refresh is skipped, the callback is never invoked.
            if (!shouldRefreshToken) return
            ApiResponseHandler.handleWithFailure(
                authApi.fetchUser(),
                { response: ApiResponse<GetUserResponseJson> ->
                    response.body()?.let { getUserResponseJson ->
                        getUserResponseJson.user?.let { userJson ->
                            val user = UserMapper.INSTANCE.fromJson(userJson)
                            // The user is saved before the status is mapped, so it is stored even
                            // when the status is unrecognised.
                            signedInUserRepository.saveUser(user)
                            // A status string with no matching enum falls back to UNKNOWN_USER.
                            // That value hits the else branch, yields null and leaves authState
                            // unchanged.
                            when (
                                findEnumByName(
                                    JsonUserStatus::class,
                                    userJson.status,
                                    JsonUserStatus.UNKNOWN_USER
                                )
                            ) {
                                JsonUserStatus.MANUAL_VERIFICATION_WAITING -> {
                                    UserStatus.MANUAL_VERIFICATION_WAITING
                                }

                                JsonUserStatus.VERIFIED -> {
                                    UserStatus.VERIFIED
                                }

                                JsonUserStatus.NOT_VERIFIED -> {
                                    UserStatus.NOT_VERIFIED
                                }

                                // Forbidden or terminated accounts only have their state set to
                                // ANONYMOUS. No UserLoggedOut output is sent for them.
                                JsonUserStatus.FORBIDDEN,
                                JsonUserStatus.TERMINATED -> {
                                    UserStatus.ANONYMOUS
                                }

                                else -> null
                            }?.let { authState ->
                                appStateRepository.updateState(
                                    appStateRepository.currentState().copy(
                                        authState = authState,
                                    )
                                )
                            }
                            // Terms are checked before privacy, so only one agreement prompt is
                            // reported. For example, if agreementsTerms and agreementsPrivacy are
                            // both false, the callback gets UpdateTermsAndConditions and then
                            // UserUpdated.
                            if (!user.agreementsTerms) {
                                callbackResult.invoke(
                                    SessionRefreshOutput.UpdateTermsAndConditions
                                )
                            } else if (!user.agreementsPrivacy) {
                                callbackResult.invoke(
                                    SessionRefreshOutput.UpdatePrivacyPolicy
                                )
                            }
                            // UserUpdated is sent even after an agreement prompt. If the body or
                            // its user is null, nothing is reported on success.
                            callbackResult.invoke(
                                SessionRefreshOutput.UserUpdated
                            )
                        }
                    }
                },
                { error ->
                    when (error.httpResponseCode) {
                        // A 401 starts the token refresh. Any other failure code still reports
                        // UserUpdated, so the caller can continue.
                        401 -> refreshTokenIfNeeded(callbackResult)

                        else -> callbackResult.invoke(
                            SessionRefreshOutput.UserUpdated
                        )
                    }
                },
                {
                    // The third handler also ends by reporting UserUpdated.
                    callbackResult.invoke(
                        SessionRefreshOutput.UserUpdated
                    )
                },
            )
        }
    }

    /**
     * The callback is nullable, so every invocation below uses a safe call.
     */
    private fun refreshTokenIfNeeded(callbackResult: ((SessionRefreshOutput) -> Unit)?) {
        val refreshToken = appStateRepository.currentState.apiToken?.refreshToken
        // A null or blank refresh token reports UserLoggedOut at once, without any network
        // request.
        if (refreshToken.isNullOrBlank()) {
            callbackResult?.invoke(SessionRefreshOutput.UserLoggedOut)
        } else {
            val clientId = App.instance.clientId
            val request = RefreshTokenRequestJson(client_id = clientId, refresh_token = refreshToken)
            // The refresh runs in a launched coroutine, so its output arrives after
            // performSessionRefresh has returned.
            CoroutineLauncher.launch {
                ApiResponseHandler.handleWithFailure(
                    baseAuthApi.refreshToken(request),
                    { response ->
                        response.body()?.let { refreshTokenResponse ->
                            appStateRepository.updateState(
                                appStateRepository.currentState().copy(
                                    apiToken = Token(
                                        accessToken = refreshTokenResponse.access_token,
                                        refreshToken = refreshTokenResponse.refresh_token,
                                        expires = refreshTokenResponse.expires,
                                    )
                                )
                            )
                            // The whole stored token is replaced by the response values. The user
                            // is not fetched again after the refresh.
                            callbackResult?.invoke(SessionRefreshOutput.TokenRefreshed)
                        }
                    },
                    { error ->
                        when (error.code) {
                            // Only a 403 logs the user out. Other failure codes, and a null
                            // response body, report nothing.
                            403 -> {
                                callbackResult?.invoke(SessionRefreshOutput.UserLoggedOut)
                            }

                            else -> Unit
                        }
                    },
                    { },
                )
            }
        }
    }
}
