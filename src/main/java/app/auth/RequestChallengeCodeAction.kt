/*
 * Starts the challenge-code login step. It builds a request from the user's email, the app's
 * device id and the chosen company and floor, sends it through the auth service, and hands a
 * ChallengeCodeResult to the caller's callback. On success it also stores the response's site as
 * the default site in the site repository before reporting. Each branch logs an AUTH/SUBMIT event
 * labelled AUTH_FLOW, and the logged result kind depends on the outcome.
 */
package app.auth

import analytics.AnalyticsAction
import analytics.AnalyticsCategory
import analytics.AnalyticsLabel
import analytics.logAction
import api.result.handleWithFailure
import F8.BaseViewModel
import app.repository.SiteRepository
import app.result.Result
import auth.AuthService
import com.google.firebase.analytics.FirebaseAnalytics
import app.App
import com.mitanix.baseapp.AppStrings
import com.mitanix.baseapp.domain.entity.Site
import com.mitanix.feature_auth.data.json.request.ChallengeCodeRequestJson
import com.mitanix.feature_auth.data.json.response.RequestChallengeCodeResponseJson

class RequestChallengeCodeAction(
  private val authApi: AuthService,
  private val firebaseAnalytics: FirebaseAnalytics,
  private val sitesRepository: SiteRepository
) : BaseViewModel<
    RequestChallengeCodeAction.Input,
    RequestChallengeCodeAction.ChallengeCodeResult
    >() {

  override val action: (Input, (ChallengeCodeResult) -> Unit) -> Unit = { input, onResult ->
    val json = ChallengeCodeRequestJson(
        email = input.userEmail,
        client_id = App.instance.deviceId,
        grant_type = "code_challenge",
        company_id = input.companyId,
        location_id = input.floorId,
        agree_with_privacy = input.agreeWithPrivacy
    )
    authApi.requestChallengeCode(json).handleWithFailure(
        success = {
          if (input.agreeWithPrivacy) {
            firebaseAnalytics.logAction(
                result = Result.Success.INSTANCE,
                category = AnalyticsCategory.AUTH,
                action = AnalyticsAction.SUBMIT,
                label = AnalyticsLabel.AUTH_FLOW
            )
          } else {
            firebaseAnalytics.logAction(
                result = Result.InvalidFormError.INSTANCE,
                category = AnalyticsCategory.AUTH,
                action = AnalyticsAction.SUBMIT,
                label = AnalyticsLabel.AUTH_FLOW
            )
          }
          val defaultSite = it.body()?.siteId
          if (defaultSite != null) sitesRepository.setDefaultSite(Site(defaultSite, isDefault = true))
          onResult(ChallengeCodeResult.Success(it.body()!!))
        },
        error = {
          firebaseAnalytics.logAction(
              result = Result.NetworkError.INSTANCE,
              category = AnalyticsCategory.AUTH,
              action = AnalyticsAction.SUBMIT,
              label = AnalyticsLabel.AUTH_FLOW
          )
          onResult(ChallengeCodeResult.ErrorMessage(it.user_message ?: it.toString()))
        },
        failure = {
          firebaseAnalytics.logAction(
              result = Result.NetworkError.INSTANCE,
              category = AnalyticsCategory.AUTH,
              action = AnalyticsAction.SUBMIT,
              label = AnalyticsLabel.AUTH_FLOW
          )
          onResult(ChallengeCodeResult.ErrorMessage(
              App.instance.getString(AppStrings.GENERIC_ERROR)
          ))
        }
    )
  }

  data class Input(
    val agreeWithPrivacy: Boolean,
    val userEmail: String,
    val companyId: Long,
    val floorId: Long
  )

  sealed class ChallengeCodeResult {
    data class ErrorMessage(val errorMessage: String) : ChallengeCodeResult()
    data class Success(val requestChallengeCodeResponseJson: RequestChallengeCodeResponseJson) : ChallengeCodeResult()
  }
}
