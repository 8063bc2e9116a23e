/*
 * Checks a four-character challenge code for an email address with the auth service and turns
 * every outcome into a VerificationResult that goes to the caller's callback. The action lambda
 * first checks the code's length locally. It then sends the request, and routes the success, error
 * and failure branches of handleWithFailure to different results. On a successful response that
 * carries a user status it accepts, it calls storeSession, which caches the user and writes the
 * new token and auth state. It then logs a Firebase analytics event and reports the result, so
 * state is already updated when the callback runs.
 */
package app.auth

import access.timing.UtilsKt.findEnumByName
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
import user.status.UserStatus
import auth.AuthService
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.feature_auth.data.json.request.ResponseChallengeCodeRequestJson
import com.mitanix.feature_auth.data.json.response.ResponseChallengeCodeResponseJson

/**
 * The view model keeps no state of its own. Session data lives only in the two repositories passed
 * in, and every branch logs to the same analytics category, action and label, changing only the
 * result value.
 */
class ChallengeCodeViewModel(
    private val authApi: AuthService,
    private val appStateRepository: AppStateRepository,
    private val signedInUserRepository: SignedInUserStore,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<ChallengeCodeViewModel.Input, ChallengeCodeViewModel.VerificationResult>() {

    /**
     * The second argument is the caller's callback, and each branch below reports through it.
     * Format errors, API errors and transport failures are all turned into VerificationResult
     * values rather than thrown.
     */
    override val action: (Input, ((VerificationResult) -> Unit)) -> Unit = { input, onResult ->
        if (input.code.length != 4) {
            // Only the length is checked, so any four characters pass. For example "123" or
            // "12345" gets InvalidCode with no network call, while "ab1 " goes on to the server.
            firebaseAnalytics.logAction(
                result = Result.InvalidFormError.INSTANCE,
                category = AnalyticsCategory.LOGIN,
                action = AnalyticsAction.CHALLENGE_CODE,
                label = AnalyticsLabel.VERIFY_CODE
            )
            onResult(VerificationResult.InvalidCode())
        } else {
            // The client_id is read from the App singleton at call time, not passed in through the
            // constructor.
            val verificationRequest = ResponseChallengeCodeRequestJson(
                email = input.userEmail,
                code = input.code,
                client_id = App.instance.apiToken
            )
            // Each of the three lambdas below logs one analytics event and then calls onResult. A
            // server-side rejection arrives in error, while failure takes no argument and maps to
            // ConnectionFailed.
            authApi.verifyChallengeCode(verificationRequest).handleWithFailure(
                success = { apiFailure ->
                    val response: ResponseChallengeCodeResponseJson? =
                        apiFailure.body() as ResponseChallengeCodeResponseJson?

                    response?.let {
                        // The token and user entity are built before the status is checked, even
                        // though the rejected statuses below never use them.
                        val token = TokenMapper.map(response)
                        val user = UserMapper.INSTANCE.toEntity(response.user)

                        // A status string that matches no UserStatus name falls back to
                        // UNKNOWN_USER, so unrecognised strings end up in the rejection branch
                        // together with PREREGISTERED, TERMINATED and FORBIDDEN.
                        when (findEnumByName(UserStatus::class, response.user.status, UserStatus.UNKNOWN_USER)) {
                            // For each accepted status, the API enum value maps to the
                            // app.model.UserStatus value with the same name, which becomes the
                            // stored authState.
                            UserStatus.MANUAL_VERIFICATION_WAITING -> {
                                storeSession(
                                    token,
                                    app.model.UserStatus.MANUAL_VERIFICATION_WAITING,
                                    user
                                )

                                 firebaseAnalytics.logAction(
                                    result = Result.Success.INSTANCE,
                                    category = AnalyticsCategory.LOGIN,
                                    action = AnalyticsAction.CHALLENGE_CODE,
                                    label = AnalyticsLabel.VERIFY_CODE
                                )

                                onResult(VerificationResult.WaitForVerification())
                            }

                            // The session is still stored here, so the app state holds the token
                            // even though the screen is told that sign-up is required.
                            UserStatus.MANUAL_VERIFICATION_REQUIRED -> {
                                storeSession(
                                    token,
                                    app.model.UserStatus.MANUAL_VERIFICATION_REQUIRED,
                                    user
                                )

                                 firebaseAnalytics.logAction(
                                    result = Result.Success.INSTANCE,
                                    category = AnalyticsCategory.LOGIN,
                                    action = AnalyticsAction.CHALLENGE_CODE,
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
                                    result = Result.Success.INSTANCE,
                                    category = AnalyticsCategory.LOGIN,
                                    action = AnalyticsAction.CHALLENGE_CODE,
                                    label = AnalyticsLabel.VERIFY_CODE
                                )

                                onResult(VerificationResult.Success())
                            }

                            // NOT_VERIFIED and VERIFIED both report Success to the caller. They
                            // differ only in the authState written by storeSession.
                            UserStatus.NOT_VERIFIED -> {
                                storeSession(
                                    token,
                                    app.model.UserStatus.NOT_VERIFIED,
                                    user
                                )

                                 firebaseAnalytics.logAction(
                                    result = Result.Success.INSTANCE,
                                    category = AnalyticsCategory.LOGIN,
                                    action = AnalyticsAction.CHALLENGE_CODE,
                                    label = AnalyticsLabel.VERIFY_CODE
                                )

                                onResult(VerificationResult.Success())
                            }

                            // No session is stored for these statuses, so the app state and cached
                            // user stay as they were before the call.
                            UserStatus.PREREGISTERED, UserStatus.UNKNOWN_USER,
                            UserStatus.TERMINATED, UserStatus.FORBIDDEN -> {
                                 firebaseAnalytics.logAction(
                                    result = Result.NetworkError.INSTANCE,
                                    category = AnalyticsCategory.LOGIN,
                                    action = AnalyticsAction.CHALLENGE_CODE,
                                    label = AnalyticsLabel.VERIFY_CODE
                                )

                                onResult(VerificationResult.Error(Exception("unknown UserStatus type")))
                            }
                            else -> {
                                 // This branch is reached only by UserStatus values not listed
                                 // above.
                                 firebaseAnalytics.logAction(
                                    result = Result.NetworkError.INSTANCE,
                                    category = AnalyticsCategory.LOGIN,
                                    action = AnalyticsAction.CHALLENGE_CODE,
                                    label = AnalyticsLabel.VERIFY_CODE
                                )

                                onResult(VerificationResult.Error(Exception("null UserStatus type")))
                            }
                        }
                    }
                },
                error = { apiError ->
                     firebaseAnalytics.logAction(
                        result = Result.NetworkError.INSTANCE,
                        category = AnalyticsCategory.LOGIN,
                        action = AnalyticsAction.CHALLENGE_CODE,
                        label = AnalyticsLabel.VERIFY_CODE
                    )

                    when (apiError.code) {
                        // Only error codes 121 and 122 get their own result types. Both use the
                        // server's user_message when it is present, and otherwise the error's
                        // toString().
                        121 -> onResult(VerificationResult.WrongCode(apiError.user_message ?: apiError.toString()))
                        // Any other code becomes a generic Error that wraps an Exception with the
                        // same message fallback.
                        122 -> onResult(VerificationResult.ResetCode(apiError.user_message ?: apiError.toString()))
                        else -> onResult(VerificationResult.Error(Exception(apiError.user_message ?: apiError.toString())))
                    }
                },
                failure = {
                     firebaseAnalytics.logAction(
                        result = Result.NetworkError.INSTANCE,
                        category = AnalyticsCategory.LOGIN,
                        action = AnalyticsAction.CHALLENGE_CODE,
                        label = AnalyticsLabel.VERIFY_CODE
                    )

                    onResult(VerificationResult.ConnectionFailed())
                }
            )
        }
    }

    /**
     * The user is written to the signed-in store before the app state is updated.
     */
    private fun storeSession(
        token: Token,
        status: app.model.UserStatus,
        user: User
    ) {
        signedInUserRepository.saveCached(user)
        // copy keeps every other field of the current state and replaces only authState and
        // apiToken. If another write lands between currentState() and updateState(), this call
        // replaces it.
        appStateRepository.updateState(
            appStateRepository.currentState().copy(
                authState = status,
                apiToken = token
            )
        )
    }

    /**
     * The code comes before the email here, while the request puts the email first. Pass the
     * arguments by name to avoid swapping them.
     */
    data class Input(val code: String, val userEmail: String)

    /**
     * The sealed hierarchy lets callers handle results with an exhaustive when. WrongCode,
     * ResetCode and Error carry a message or exception, and the other variants carry no data.
     */
    sealed class VerificationResult {
        data class WrongCode(val message: String) : VerificationResult()
        data class ResetCode(val message: String) : VerificationResult()
        /**
         * The unused Nothing? = null parameter exists because Kotlin data classes need at least
         * one constructor property. Two instances of the same no-data variant are therefore always
         * equal.
         */
        data class Success(val nothing: Nothing? = null) : VerificationResult()
        data class SignUpRequired(val nothing: Nothing? = null) : VerificationResult()
        data class WaitForVerification(val nothing: Nothing? = null) : VerificationResult()
        data class InvalidCode(val nothing: Nothing? = null) : VerificationResult()
        data class ConnectionFailed(val nothing: Nothing? = null) : VerificationResult()
        data class Error(val exception: Exception) : VerificationResult()
    }
}
