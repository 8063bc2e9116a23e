/*
 * Sends the user's terms-and-conditions choice to the auth service. The action lambda calls
 * acceptTerms or revokeTerms depending on Input and routes the response through
 * handleWithFailure's success, error and failure branches. Each branch logs an AUTH/SUBMIT event
 * labelled TERMS and passes a TermsResult to onResult.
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

class TermsAcceptance(
  private val authApi: AuthService,
  private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<
    TermsAcceptance.Input,
    TermsAcceptance.TermsResult
    >() {

  override val action: (Input, (TermsResult) -> Unit) -> Unit = { input, onResult ->
    val call = if (input.agreeWithTermsAndConditions) {
      authApi.acceptTerms()
    } else {
      authApi.revokeTerms()
    }
    call.handleWithFailure(
        success = {
          firebaseAnalytics.logAction(
              Result.Success.INSTANCE,
              null,
              AnalyticsCategory.AUTH,
              null,
              AnalyticsAction.SUBMIT,
              AnalyticsLabel.TERMS
          )
          onResult(TermsResult.Success())
        },
        error = {
          firebaseAnalytics.logAction(
              Result.NetworkError.INSTANCE,
              null,
              AnalyticsCategory.AUTH,
              null,
              AnalyticsAction.SUBMIT,
              AnalyticsLabel.TERMS
          )
          onResult(TermsResult.ErrorMessage(it.user_message ?: it.toString()))
        },
        failure = {
          firebaseAnalytics.logAction(
              Result.NetworkError.INSTANCE,
              null,
              AnalyticsCategory.AUTH,
              null,
              AnalyticsAction.SUBMIT,
              AnalyticsLabel.TERMS
          )
          onResult(TermsResult.ErrorMessage(
              App.instance.getString(AppStrings.GENERIC_ERROR)
          ))
        }
    )
  }

  data class Input(
    val agreeWithTermsAndConditions: Boolean
  )

  sealed class TermsResult {
    data class ErrorMessage(val errorMessage: String) : TermsResult()
    /**
     * The nullable Nothing property can only be null. It lets Success be a data class with no
     * payload.
     */
    data class Success(val nothing: Nothing? = null) : TermsResult()
  }
}
