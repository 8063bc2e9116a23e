package app.auth

import access.timing.findEnumByName
import analytics.AnalyticsAction
import analytics.AnalyticsCategory
import analytics.AnalyticsLabel
import analytics.logAction
import api.result.handleWithFailure
import app.App
import F8.BaseViewModel
import app.mapper.TokenMapper
import app.mapper.UserMapper
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.result.Result
import app.status.UserStatus
import auth.AuthService
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.feature_auth.data.json.request.ResponseChallengeCodeRequestJson
import com.mitanix.feature_auth.data.json.response.ResponseChallengeCodeResponseJson

class ChallengeCodeViewModel(
    private val authApi: AuthService,
    private val appStateRepository: AppStateRepository,
    private val signedInUserRepository: SignedInUserStore,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel() {

    override val submitFunction: (Input, ((VerificationResult) -> Unit)) -> Unit = { input, onResult ->
        if (input.code.length != 4) {
            firebaseAnalytics.logAction(
                action = Result.InvalidFormError,
                category = AnalyticsCategory.LOGIN,
                actionName = AnalyticsAction.CHALLENGE_CODE,
                label = AnalyticsLabel.VERIFY_CODE
            )
            onResult(VerificationResult.InvalidCode())
        } else {
            val verificationRequest = ResponseChallengeCodeRequestJson(
                userEmail = input.userEmail,
                requestId = input.code,
                token = App.instance.apiToken
            )
            authApi.verifyChallengeCode(verificationRequest).handleWithFailure(
                onApiFailure = { apiFailure ->
                    val response: ResponseChallengeCodeResponseJson? =
                        apiFailure.data as ResponseChallengeCodeResponseJson?

                    response?.let {
                        val token = TokenMapper.map(response)
                        val user = UserMapper.map(response.user)

                        // A status string that matches no UserStatus name maps to UNKNOWN_USER, so
                        // it lands in the error branch below rather than the else branch.
                        when (response.user.status.findEnumByName<UserStatus>(UserStatus.UNKNOWN_USER)) {
                            // Each accepted status saves the user and token before logging and
                            // calling onResult, so the callback can rely on the new session state
                            // already being stored.
                            UserStatus.MANUAL_VERIFICATION_WAITING -> {
                                storeSession(
                                    token,
                                    app.model.UserStatus.MANUAL_VERIFICATION_WAITING,
                                    user
                                )

                                 firebaseAnalytics.logAction(
                                    action = Result.Success,
                                    category = AnalyticsCategory.LOGIN,
                                    actionName = AnalyticsAction.CHALLENGE_CODE,
                                    label = AnalyticsLabel.VERIFY_CODE
                                )

                                // WAITING and REQUIRED store different auth states but differ to
                                // the caller only in WaitForVerification versus SignUpRequired.
                                onResult(VerificationResult.WaitForVerification())
                            }

                            UserStatus.MANUAL_VERIFICATION_REQUIRED -> {
                                storeSession(
                                    token,
                                    app.model.UserStatus.MANUAL_VERIFICATION_REQUIRED,
                                    user
                                )

                                 firebaseAnalytics.logAction(
                                    action = Result.Success,
                                    category = AnalyticsCategory.LOGIN,
                                    actionName = AnalyticsAction.CHALLENGE_CODE,
                                    label = AnalyticsLabel.VERIFY_CODE
                                )

                                onResult(VerificationResult.SignUpRequired())
                            }

                            UserStatus.VERIFIED -> {
                                storeSession(
                                    token,
                                    app.model.UserStatus.VERIFIED,
                                    user
                                )

                                 firebaseAnalytics.logAction(
                                    action = Result.Success,
                                    category = AnalyticsCategory.LOGIN,
                                    actionName = AnalyticsAction.CHALLENGE_CODE,
                                    label = AnalyticsLabel.VERIFY_CODE
                                )

                                onResult(VerificationResult.Success())
                            }

                            // NOT_VERIFIED and VERIFIED both report Success; the difference
                            // survives only in the stored authState.
                            UserStatus.NOT_VERIFIED -> {
                                storeSession(
                                    token,
                                    app.model.UserStatus.NOT_VERIFIED,
                                    user
                                )

                                 firebaseAnalytics.logAction(
                                    action = Result.Success,
                                    category = AnalyticsCategory.LOGIN,
                                    actionName = AnalyticsAction.CHALLENGE_CODE,
                                    label = AnalyticsLabel.VERIFY_CODE
                                )

                                onResult(VerificationResult.Success())
                            }

                            // These statuses are reached by a decoded response but store no
                            // session; each is logged as a network error and reported as an error,
                            // leaving the app state untouched.
                            UserStatus.PREREGISTERED, UserStatus.UNKNOWN_USER,
                            UserStatus.TERMINATED, UserStatus.FORBIDDEN -> {
                                 firebaseAnalytics.logAction(
                                    action = Result.NetworkError,
                                    category = AnalyticsCategory.LOGIN,
                                    actionName = AnalyticsAction.CHALLENGE_CODE,
                                    label = AnalyticsLabel.VERIFY_CODE
                                )

                                onResult(VerificationResult.Error(Exception("unknown UserStatus type")))
                            }
                            else -> {
                                 firebaseAnalytics.logAction(
                                    action = Result.NetworkError,
                                    category = AnalyticsCategory.LOGIN,
                                    actionName = AnalyticsAction.CHALLENGE_CODE,
                                    label = AnalyticsLabel.VERIFY_CODE
                                )

                                onResult(VerificationResult.Error(Exception("null UserStatus type")))
                            }
                        }
                    }
                },
                onApiError = { apiError ->
                     firebaseAnalytics.logAction(
                        action = Result.NetworkError,
                        category = AnalyticsCategory.LOGIN,
                        actionName = AnalyticsAction.CHALLENGE_CODE,
                        label = AnalyticsLabel.VERIFY_CODE
                    )

                    when (apiError.code) {
                        // Code 121 means a wrong code and 122 a reset code; both carry the
                        // server's user message, or the error's string form when that message is
                        // null.
                        121 -> onResult(VerificationResult.WrongCode(apiError.user_message ?: apiError.toString()))
                        122 -> onResult(VerificationResult.ResetCode(apiError.user_message ?: apiError.toString()))
                        else -> onResult(VerificationResult.Error(Exception(apiError.user_message ?: apiError.toString())))
                    }
                },
                onGeneralError = {
                     firebaseAnalytics.logAction(
                        action = Result.NetworkError,
                        category = AnalyticsCategory.LOGIN,
                        actionName = AnalyticsAction.CHALLENGE_CODE,
                        label = AnalyticsLabel.VERIFY_CODE
                    )

                    onResult(VerificationResult.ConnectionFailed())
                }
            )
        }
    }

    /**
     * Saves the user first, then replaces authState and apiToken in a copy of the current app
     * state, keeping every other field as it was.
     */
    private fun storeSession(
        token: Token,
        status: app.model.UserStatus,
        user: User
    ) {
        signedInUserRepository.save(user)
        appStateRepository.updateState(
            appStateRepository.currentState().copy(
                authState = status,
                apiToken = token
            )
        )
    }

    /**
     * code is checked for length 4 before any request is made.
     */
    data class Input(val code: String, val userEmail: String)

    /**
     * Results without data carry an unused nullable Nothing field only so they can be data
     * classes; construct them with no arguments.
     */
    sealed class VerificationResult {
        data class WrongCode(val message: String) : VerificationResult()
        data class ResetCode(val message: String) : VerificationResult()
        data class Success(val nothing: Nothing? = null) : VerificationResult()
        data class SignUpRequired(val nothing: Nothing? = null) : VerificationResult()
        data class WaitForVerification(val nothing: Nothing? = null) : VerificationResult()
        data class InvalidCode(val nothing: Nothing? = null) : VerificationResult()
        data class ConnectionFailed(val nothing: Nothing? = null) : VerificationResult()
        data class Error(val exception: Exception) : VerificationResult()
    }
}
