/*
 * Turns an email into a sign-in outcome by sending a challenge-code request for this device
 * through the auth service and mapping the reply's user status to one SignInOutcome passed to a
 * callback. A successful reply may first store the default site or, for unknown users, the
 * returned companies. Registration settings are read from a LiveData snapshot only when the reply
 * arrives. Error replies and failures are logged to analytics as network errors and reported as
 * error messages: the server's user message, or a generic string on failure.
 */
package app.auth

import F8.BaseViewModel
import analytics.logAction
import api.result.handleWithFailure
import androidx.lifecycle.LiveData
import app.mapper.CompanyDetailMapper
import app.repository.SiteRepository
import app.result.Result
import auth.AuthService
import app.App
import user.status.UserStatus
import app.settings.SettingsRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.Site
import com.mitanix.component_settings.domain.entity.Settings
import com.mitanix.feature_auth.data.json.request.ChallengeCodeRequestJson
import com.mitanix.baseapp.AppStrings
import analytics.AnalyticsAction
import analytics.AnalyticsCategory
import analytics.AnalyticsLabel
import clarification.ClarificationRepository

/**
 * settingsRepository and sitesRepository are plain constructor parameters, not fields; they stay
 * reachable because the settings initializer and the action function capture them.
 */
class SignInViewModel2(
    private val authApi: AuthService,
    private val repository: ClarificationRepository,
    private val analytics: FirebaseAnalytics,
    settingsRepository: SettingsRepository,
    sitesRepository: SiteRepository,
) : BaseViewModel<SignInViewModel2.Input, SignInViewModel2.SignInOutcome>() {

    data class Input(val userEmail: String)

    sealed class SignInOutcome {
        data object CodeVerification : SignInOutcome()
        data object BuildingClarification : SignInOutcome()
        data object InvalidEmailDomain : SignInOutcome()
        data object ForbiddenEmail : SignInOutcome()
        data object LockedUser : SignInOutcome()
        data object TerminatedUser : SignInOutcome()
        data object DisabledRegistration : SignInOutcome()
        data class ErrorMessage(val errorMessage: String) : SignInOutcome()
    }

    /**
     * No observer is attached, so only the current value is read, and it may still be null when a
     * reply comes in.
     */
    private val settings: LiveData<Settings?> = settingsRepository.valueState

    /**
     * The assigned function declares the callback nullable and calls it with ?., so with a null
     * callback the request and its side effects (site save, company save, analytics) still happen
     * but no outcome is reported.
     */
    override val action: (Input, (SignInOutcome) -> Unit) -> Unit =
        fun(input: Input, callback: ((SignInOutcome) -> Unit)?) {
            // grant_type is fixed and client_id is the app's device id, so the request is tied to
            // this device as well as the email.
            val requestBody = ChallengeCodeRequestJson(
                email = input.userEmail,
                client_id = App.instance.deviceId,
                grant_type = "code_challenge"
            )
            authApi.requestChallengeCode(requestBody)
                .handleWithFailure(
                    success = { result ->
                        val response = result.body()
                        if (response == null) {
                            // A null body reports a parse error; response?.let below is skipped,
                            // so only this one outcome is sent.
                            callback?.invoke(SignInOutcome.ErrorMessage("signIn parse error"))
                        }
                        response?.let {
                            // This when works as a set of guards; return@let leaves the let so the
                            // status switch below does not also invoke the callback.
                            when {
                                // Example: UNKNOWN_USER with null or empty companies gives
                                // InvalidEmailDomain, while UNKNOWN_USER with at least one company
                                // passes on to BuildingClarification.
                                response.userStatus == UserStatus.UNKNOWN_USER &&
                                        response.companies.isNullOrEmpty() -> {
                                    callback?.invoke(SignInOutcome.InvalidEmailDomain)
                                    return@let
                                }

                                // takeIf yields the settings only when registration is disallowed,
                                // so this fires only if settings are loaded and forbid it.
                                // Example: NOT_VERIFIED with isRegistrationAllowed false gives
                                // DisabledRegistration; PREREGISTERED still proceeds.
                                response.userStatus !in listOf(
                                    UserStatus.PREREGISTERED, UserStatus.VERIFIED
                                ) && settings.value?.takeIf { !it.isRegistrationAllowed } != null -> {
                                    callback?.invoke(SignInOutcome.DisabledRegistration)
                                    return@let
                                }
                            }
                            // Statuses not listed here reach the empty else branch, and no outcome
                            // is sent for them.
                            when (response.userStatus) {
                                // These statuses all lead to code entry, and only this branch logs
                                // a success result to analytics.
                                UserStatus.MANUAL_VERIFICATION_REQUIRED,
                                UserStatus.NOT_VERIFIED,
                                UserStatus.VERIFIED,
                                UserStatus.MANUAL_VERIFICATION_WAITING,
                                UserStatus.PREREGISTERED,
                                    -> {
                                    // The default site is replaced only when the reply carries a
                                    // site id; otherwise the stored one is kept.
                                    response.siteId?.let {
                                        sitesRepository.setDefaultSite(Site(it, isDefault = true))
                                    }
                                    analytics.logAction(
                                        result = Result.Success.INSTANCE,
                                        category = AnalyticsCategory.AUTH,
                                        action = AnalyticsAction.LOGIN,
                                        label = AnalyticsLabel.RESULT
                                    )
                                    callback?.invoke(SignInOutcome.CodeVerification)
                                }

                                UserStatus.UNKNOWN_USER -> {
                                    response.siteId?.let {
                                        sitesRepository.setDefaultSite(Site(it, isDefault = true))
                                    }
                                    // Companies are mapped and saved before BuildingClarification
                                    // is sent; a null list skips saving without error.
                                    response.companies
                                        ?.map { companyDtoJson -> CompanyDetailMapper.INSTANCE.fromJson(companyDtoJson) }
                                        ?.let(repository::saveCompanies)
                                    callback?.invoke(SignInOutcome.BuildingClarification)
                                }

                                UserStatus.FORBIDDEN -> {
                                    callback?.invoke(SignInOutcome.ForbiddenEmail)
                                }

                                UserStatus.TERMINATED -> {
                                    callback?.invoke(SignInOutcome.TerminatedUser)
                                }

                                UserStatus.LOCKED -> {
                                    callback?.invoke(SignInOutcome.LockedUser)
                                }

                                else -> {} // do nothing
                            }
                        }
                    },
                    error = {
                        analytics.logAction(
                            result = Result.NetworkError.INSTANCE,
                            category = AnalyticsCategory.AUTH,
                            action = AnalyticsAction.LOGIN,
                            label = AnalyticsLabel.RESULT
                        )
                        callback?.invoke(SignInOutcome.ErrorMessage(it.user_message ?: it.toString()))
                    }, failure = {
                        analytics.logAction(
                            result = Result.NetworkError.INSTANCE,
                            category = AnalyticsCategory.AUTH,
                            action = AnalyticsAction.LOGIN,
                            label = AnalyticsLabel.RESULT
                        )
                        callback?.invoke(
                            SignInOutcome.ErrorMessage(
                                App.instance.getString(AppStrings.GENERIC_ERROR)
                            )
                        )
                    }
                )
        }
}
