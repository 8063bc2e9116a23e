package app.auth2

import access.timing.findEnumByName
import api.response.ApiResponse
import api.result.ApiResponseHandler
import app.config.App
import app.mapper.UserMapper
import app.model.UserStatus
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
) : BaseViewModel() {

    override val action = SessionRefreshAction()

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
            // With ignoreLogin set, the user fetch runs even when the current auth state is not
            // authenticated; otherwise an unauthenticated state returns without invoking the
            // callback.
            val shouldRefreshToken = sessionRefreshInput.ignoreLogin || appStateRepository.currentState.authState.isAuthenticated()
            if (!shouldRefreshToken) return
            ApiResponseHandler.handleWithFailure(
                responseDeferred = authApi.fetchUser(),
                onSuccess = { response: ApiResponse ->
                    (response.data as GetUserResponseJson?)?.let { getUserResponseJson ->
                        getUserResponseJson.user?.let { userJson ->
                            val user = UserMapper.fromJson(userJson)
                            signedInUserRepository.save(user)
                            // A status that does not match a known name falls back to
                            // UNKNOWN_USER, which maps to null and leaves the auth state
                            // unchanged.
                            when (
                                findEnumByName(
                                    app.json.UserStatus::class,
                                    userJson.status,
                                    app.json.UserStatus.UNKNOWN_USER
                                )
                            ) {
                                app.json.UserStatus.MANUAL_VERIFICATION_WAITING -> {
                                    UserStatus.MANUAL_VERIFICATION_WAITING
                                }

                                app.json.UserStatus.VERIFIED -> {
                                    UserStatus.VERIFIED
                                }

                                app.json.UserStatus.NOT_VERIFIED -> {
                                    UserStatus.NOT_VERIFIED
                                }

                                // Forbidden and terminated accounts are mapped to ANONYMOUS, but
                                // the user is still saved and UserUpdated is still sent.
                                app.json.UserStatus.FORBIDDEN,
                                app.json.UserStatus.TERMINATED -> {
                                    UserStatus.ANONYMOUS
                                }

                                else -> null
                            }?.let { authState ->
                                appStateRepository.updateState(
                                    appStateRepository.currentState.copy(
                                        authState = authState,
                                    )
                                )
                            }
                            // Terms take priority: when both terms and privacy are unaccepted,
                            // only UpdateTermsAndConditions is sent before UserUpdated.
                            if (!user.termsAccepted) {
                                callbackResult.invoke(
                                    SessionRefreshOutput.UpdateTermsAndConditions
                                )
                            } else if (!user.privacyAccepted) {
                                callbackResult.invoke(
                                    SessionRefreshOutput.UpdatePrivacyPolicy
                                )
                            }
                            // Besides this call, onFailure and onFinally can each invoke
                            // UserUpdated too, so callers may receive it more than once per
                            // refresh.
                            callbackResult.invoke(
                                SessionRefreshOutput.UserUpdated
                            )
                        }
                    }
                },
                onFailure = { error ->
                    when (error.httpResponseCode) {
                        // A 401 from the user fetch triggers a token refresh; the refresh outcome
                        // arrives later, after onFinally has already sent UserUpdated.
                        401 -> refreshTokenIfNeeded(callbackResult)

                        else -> callbackResult.invoke(
                            SessionRefreshOutput.UserUpdated
                        )
                    }
                },
                onFinally = {
                    callbackResult.invoke(
                        SessionRefreshOutput.UserUpdated
                    )
                },
            )
        }
    }

    /**
     * The callback is nullable, so a refresh can run with no one notified of its result.
     */
    private fun refreshTokenIfNeeded(callbackResult: ((SessionRefreshOutput) -> Unit)?) {
        val refreshToken = appStateRepository.currentState.apiToken?.refreshToken
        // A missing, empty or blank refresh token reports UserLoggedOut without any network call.
        if (refreshToken.isNullOrBlank()) {
            callbackResult?.invoke(SessionRefreshOutput.UserLoggedOut)
        } else {
            val clientId = App.config.current().clientId
            val request = RefreshTokenRequestJson(clientId = clientId, refreshToken = refreshToken)
            // The refresh request runs in a separately launched coroutine, so this method returns
            // before the new token is stored.
            CoroutineLauncher.launch {
                ApiResponseHandler.handleWithFailure(
                    responseDeferred = baseAuthApi.refreshToken(request),
                    onSuccess = { response ->
                        (response.data as RefreshTokenResponseJson?)?.let { refreshTokenResponse ->
                            appStateRepository.updateState(
                                appStateRepository.currentState.copy(
                                    apiToken = Token(
                                        accessToken = refreshTokenResponse.access_token,
                                        refreshToken = refreshTokenResponse.refresh_token,
                                        expires = refreshTokenResponse.expires,
                                    )
                                )
                            )
                            // The stored token is replaced only when the response carries a body;
                            // an empty body reports nothing.
                            callbackResult?.invoke(SessionRefreshOutput.TokenRefreshed)
                        }
                    },
                    onFailure = { error ->
                        when (error.code) {
                            403 -> {
                                callbackResult?.invoke(SessionRefreshOutput.UserLoggedOut)
                            }

                            else -> Unit
                        }
                    },
                    onFinally = { },
                )
            }
        }
    }
}
