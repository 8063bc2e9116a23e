/*
 * Sends the user's privacy policy choice to the auth service and reports the outcome through a
 * callback. The action lambda picks the accept or revoke call from Input and lets
 * handleWithFailure route the response to its success, error or failure branch. Each branch logs
 * an AUTH/SUBMIT event labelled AUTH_FLOW, then passes a PrivacyPolicyResult to onResult.
 */
package app.auth

import analytics.AnalyticsAction
import analytics.AnalyticsCategory
import analytics.AnalyticsLabel
import analytics.logAction
import api.result.handleWithFailure
import F8.BaseViewModel
import app.result.Result
import auth.AuthService
import com.google.firebase.analytics.FirebaseAnalytics
import app.App
import com.mitanix.baseapp.AppStrings

class PrivacyPolicyAcceptance(
  private val authApi: AuthService,
  private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<
    PrivacyPolicyAcceptance.Input,
    PrivacyPolicyAcceptance.PrivacyPolicyResult
    >() {

  // Both the error and failure branches log NetworkError. The error branch shows the server's
  // user_message, or the error's toString when that message is null. The failure branch always
  // shows the generic localized error string.
  override val action: (Input, (PrivacyPolicyResult) -> Unit) -> Unit = { input, onResult ->
    val call = if (input.agreeWithPrivacyPolicy) {
      authApi.acceptPrivacyPolicy()
    } else {
      authApi.revokePrivacyPolicy()
    }
    call.handleWithFailure(
        success = {
          firebaseAnalytics.logAction(
              Result.Success.INSTANCE,
              null,
              AnalyticsCategory.AUTH,
              null,
              AnalyticsAction.SUBMIT,
              AnalyticsLabel.AUTH_FLOW
          )
          onResult(PrivacyPolicyResult.Success())
        },
        error = {
          firebaseAnalytics.logAction(
              Result.NetworkError.INSTANCE,
              null,
              AnalyticsCategory.AUTH,
              null,
              AnalyticsAction.SUBMIT,
              AnalyticsLabel.AUTH_FLOW
          )
          onResult(PrivacyPolicyResult.ErrorMessage(it.user_message ?: it.toString()))
        },
        failure = {
          firebaseAnalytics.logAction(
              Result.NetworkError.INSTANCE,
              null,
              AnalyticsCategory.AUTH,
              null,
              AnalyticsAction.SUBMIT,
              AnalyticsLabel.AUTH_FLOW
          )
          onResult(PrivacyPolicyResult.ErrorMessage(
              App.instance.getString(AppStrings.GENERIC_ERROR)
          ))
        }
    )
  }

  data class Input(
    val agreeWithPrivacyPolicy: Boolean
  )

  sealed class PrivacyPolicyResult {
    data class ErrorMessage(val errorMessage: String) : PrivacyPolicyResult()
    /**
     * Success carries no data. A data class needs at least one constructor property, so this
     * nullable Nothing property is there and can only ever be null.
     */
    data class Success(val nothing: Nothing? = null) : PrivacyPolicyResult()
  }
}
