/*
 * Submits a signed-in user's request for identity verification. The typed full name is checked,
 * split into a first and last name, and sent with the optional message to the auth service.
 * Calling the exposed action runs the checks, then the network call, and reports a
 * VerificationResult to the callback. A recognised response status first replaces the authState in
 * the app state and then reports success. Blank-name, success and failure outcomes are also logged
 * to Firebase Analytics.
 */
package app.auth

import analytics.AnalyticsAction
import analytics.AnalyticsCategory
import analytics.AnalyticsLabel
import analytics.logAction
import api.result.ApiResponseHandler
import app.App
import com.mitanix.baseapp.AppStrings
import F8.BaseViewModel
import app.invite.status.InviteStatus
import app.model.UserStatus
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.result.Result
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_auth.data.json.entity.VerificationJson
import com.mitanix.feature_auth.data.json.request.CreateUserVerificationRequestJson
import auth.AuthService

class SubmitVerification(
    private val authApi: AuthService,
    private val appStateRepository: AppStateRepository,
    private val signedInUserRepository: SignedInUserStore,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<SubmitVerification.Input, SubmitVerification.VerificationResult>() {

    /**
     * fullName must hold at least two space-separated words; message may be null and is passed
     * into the request unchanged.
     */
    data class Input(val fullName: String, val message: String?)

    /**
     * The cases without data each hold an unused nullable Nothing field, because a Kotlin data
     * class needs at least one constructor property.
     */
    sealed class VerificationResult {
        data class EmptyName(val nothing: Nothing? = null) : VerificationResult()
        data class InvalidName(val nothing: Nothing? = null) : VerificationResult()
        data class Success(val nothing: Nothing? = null) : VerificationResult()
        data class ErrorMessage(val errorMessage: String) : VerificationResult()
    }

    private val submitAction = VerificationAction()

    /**
     * The getter returns the same VerificationAction instance every time.
     */
    override val action: (Input, (VerificationResult) -> Unit) -> Unit
        get() = submitAction

    inner class VerificationAction : (Input, (VerificationResult) -> Unit) -> Unit {
        override fun invoke(input: Input, onResult: (VerificationResult) -> Unit) {
            submit(input, onResult)
        }

        fun submit(input: Input, onResult: (VerificationResult) -> Unit) {
            // The user id is read before the name check, so a blank name is reported even when no
            // user is signed in.
            val userId = signedInUserRepository.userId

            if (input.fullName.isBlank()) {
                firebaseAnalytics.logAction(
                    Result.InvalidFormError.INSTANCE,
                    AnalyticsCategory.AUTH,
                    AnalyticsAction.SUBMIT,
                    AnalyticsLabel.VERIFICATION
                )
                onResult(VerificationResult.EmptyName())
                return
            }

            // With no signed-in user id, the elvis at the end of this block throws instead of
            // calling onResult.
            userId?.let {

                val name = input.fullName.trim()
                // The name is split on single spaces after trimming: "Ann Lee" gives 2 parts and
                // passes, while " Ann " gives 1 part and yields InvalidName. This case is not
                // logged.
                val splitBlankCount = name.split(" ").size
                if (splitBlankCount < 2) {
                    onResult(VerificationResult.InvalidName())

                } else {

                    // Only the first space separates the two names: "Ann Marie Lee" gives first
                    // "Ann" and last "Marie Lee".
                    val firstName = name.substringBefore(" ")
                    val lastName = if (name.contains(" ")) name.substringAfter(" ") else ""

                    val verificationJson = VerificationJson(firstName, lastName, input.message)
                    val request = CreateUserVerificationRequestJson(verificationJson)
                    val call = authApi.createUserVerification(it, request)

                    ApiResponseHandler.handleWithFailure(call, { response ->
                        val state = when (response.body()?.status) {
                            InviteStatus.WAITING -> UserStatus.MANUAL_VERIFICATION_WAITING
                            InviteStatus.ACCEPTED -> UserStatus.VERIFIED
                            InviteStatus.DENIED -> UserStatus.NOT_VERIFIED
                            else -> null
                        }

                        // The state is stored before the null check. For an unknown status nothing
                        // is stored, and the throw skips the success log and the callback.
                        state?.let { updateAuthState(it) }
                        state ?: throw Throwable("unknown auth state")
                        firebaseAnalytics.logAction(
                            Result.Success.INSTANCE,
                            AnalyticsCategory.AUTH,
                            AnalyticsAction.SUBMIT,
                            AnalyticsLabel.VERIFICATION
                        )
                        onResult(VerificationResult.Success())
                    }, {
                        firebaseAnalytics.logAction(
                            Result.NetworkError.INSTANCE,
                            AnalyticsCategory.AUTH,
                            AnalyticsAction.SUBMIT,
                            AnalyticsLabel.VERIFICATION
                        )
                        // The error's user_message is shown when present; otherwise its toString
                        // text is used.
                        onResult(
                            VerificationResult.ErrorMessage(
                                it.user_message ?: it.toString()
                            )
                        )
                    }, {
                        firebaseAnalytics.logAction(
                            Result.NetworkError.INSTANCE,
                            AnalyticsCategory.AUTH,
                            AnalyticsAction.SUBMIT,
                            AnalyticsLabel.VERIFICATION
                        )
                        // This path reports only the generic unknown-error string.
                        onResult(VerificationResult.ErrorMessage(App.instance.getString(AppStrings.unknownError)))
                    })
                }
            } ?: throw Throwable("userId is null")
        }
    }

    /**
     * The current app state is read and copied with just authState replaced, so all other state
     * fields keep their values.
     */
    private fun updateAuthState(userStatus: UserStatus) {
        appStateRepository.updateState(
            appStateRepository.currentState().copy(
                authState = userStatus
            )
        )
    }
}
