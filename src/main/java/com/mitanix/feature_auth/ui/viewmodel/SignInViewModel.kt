/*
 * Runs the e-mail sign-in screen. Typing updates the input, validity and error LiveData.
 * checkCompany looks up the company for a valid address. startSsoLogin then either opens a known
 * SSO link or resolves the company and location first. companyState is the shared state:
 * onEmailChanged clears it, checkCompany fills it, and proceedWithCompany writes a fetched SSO
 * link back into it, which in turn drives companySsoType and ssoLabel. A non-null ssoUuidResult
 * given at construction starts a uuid login, followed by a user refresh.
 */
package com.mitanix.feature_auth.ui.viewmodel

import analytics.logAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.App
import app.auth.CompanyCheck
import app.auth.LoginWithUuid
import app.auth.RequestChallengeCodeAction
import app.auth.ResetAppState
import app.auth.SignInViewModel2
import clarification.ClarificationRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import company.CompanyCheckDetail
import app.model.IdentityProvider
import app.ui.actions.ScreenActions
import app.repository.AppStateRepository
import app.result.Result
import app.settings.SettingsRepository
import app.util2.SsoLinkValidator
import com.mitanix.baseapp.AppStrings
import analytics.AnalyticsAction
import analytics.AnalyticsCategory
import analytics.AnalyticsLabel
import app.auth2.SessionRefreshUseCase
import app.util.ToastUtil
import validation.isValidEmail

class SignInViewModel(
    ssoUuidResult: String?,
    private val authNavigator: ScreenActions,
    private val appStateRepository: AppStateRepository,
    private val signInUseCase: SignInViewModel2,
    private val continueAnonymouslyUseCase: ResetAppState,
    private val checkCompanyUseCase: CompanyCheck,
    private val signInSsoUseCase: LoginWithUuid,
    private val updateUserUseCase: SessionRefreshUseCase,
    private val decidePrivacyPolicyUseCase: RequestChallengeCodeAction,
    private val buildingClarificationPossibilitiesRepository: ClarificationRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    settingsRepository: SettingsRepository,
) : ViewModel(), ProgressViewModel {
    /**
     * Returned by getProgressData; init passes the sign-in, SSO-login and user-refresh use-case
     * states to mergeProgress.
     */
    private val progress = MutableLiveData(false)
    override fun getProgressData() = progress
    private val inputValid = MutableLiveData(false)
    /**
     * The company-check use case's own state, exposed by getCompanyLiveData; it is separate from
     * companyState, which holds the check's result.
     */
    private val companyLiveData = checkCompanyUseCase.state
    private val hasInput = MutableLiveData(false)
    private val email = MutableLiveData<String?>(null)
    /**
     * Result of the last successful checkCompany. It is reset to null on every e-mail edit so a
     * company or SSO link found for an earlier address is not reused.
     */
    private val companyState = MutableLiveData<CompanyCheckDetail?>(null)
    /**
     * Holds a string resource id from AppStrings; null means no error is shown.
     */
    private val errorMessage = MutableLiveData<Int?>()
    private val settingsLiveData = settingsRepository.valueState


    // The company's identity provider, only when its SSO link is valid
    private val companySsoType = companyState.map { companyCheckDetail ->
        companyCheckDetail?.provider?.takeIf { companyCheckDetail.ssoUrl?.let { SsoLinkValidator.isNotNullOrBlank(it) } == true }
    }


    /**
     * Reads companyState.value.ssoUrl directly as well as the mapped provider. A null ssoUrl gives
     * the empty-link warning. A valid link with provider OKTA gives the Okta label. A link that
     * fails SsoLinkValidator makes companySsoType null, which also falls through to the warning.
     */
    private val ssoLabel = companySsoType.map {
        App.instance.getString(
            if (companyState.value?.ssoUrl == null) AppStrings.MsgKeyWarnSsoLinkEmpty
            else if (it == IdentityProvider.OKTA) AppStrings.MsgKeySignInOktaSso
            else if (it == IdentityProvider.AZURE) AppStrings.MsgKeySignInAzureSso
            else if (it == IdentityProvider.GOOGLE) AppStrings.MsgKeySignInGoogleSso
            else AppStrings.MsgKeyWarnSsoLinkEmpty
        )
    }


    init {
        val progressSources = arrayOf(
            signInUseCase.state,
            signInSsoUseCase.state,
            updateUserUseCase.state
        )
        // Merging these states means any of the three running requests can drive the progress
        // indicator.
        mergeProgress(*progressSources)

        // The uuid login starts as soon as the ViewModel is created, before any e-mail is entered.
        ssoUuidResult?.let { token ->
            signInWithSsoUuid(token)
        }

    }

    fun getInputValid(): MutableLiveData<Boolean> {
        return inputValid
    }

    fun getCompanyLiveData(): LiveData<Boolean> {
        return companyLiveData
    }

    fun getErrorMessage(): MutableLiveData<Int?> {
        return errorMessage
    }

    fun getSettings(): MutableLiveData<*> {
        return settingsLiveData
    }

    fun getSsoLabel(): LiveData<String> {
        return ssoLabel
    }

    fun getEmail(): MutableLiveData<String?> {
        return email
    }

    fun getHasInput(): MutableLiveData<Boolean> {
        return hasInput
    }

    /**
     * Requires email.value to be non-null. It is only reached through startSsoLogin's
     * notSkippedCallback, after the address passed validation. ForbiddenEmail refreshes the
     * screen, CodeVerification shows the code step for the e-mail, and the remaining failures
     * become toasts.
     */
    private fun signIn(openSsoLink: (String) -> Unit) {
        // Reached from startSsoLogin once the e-mail is valid.
        signInUseCase.execute(SignInViewModel2.Input(email.value!!)) { signInResult ->
            when (signInResult) {
                is SignInViewModel2.SignInOutcome.ForbiddenEmail -> authNavigator.refresh()
                is SignInViewModel2.SignInOutcome.BuildingClarification -> {
                    // Re-runs the company decision against the current companyState. A returned
                    // SSO link is opened, a missing link shows the code step, and an ambiguous
                    // company list navigates on with the e-mail.
                    proceedWithCompany(
                        ssoLinkCallback = { ssoLink ->
                            if (ssoLink != null) {
                                openSsoLink(ssoLink)
                            } else {
                                authNavigator.showTitle(email.value!!)
                            }
                        },
                        notSkippedCallback = { authNavigator.navigateTo(email.value!!) })
                }

                is SignInViewModel2.SignInOutcome.CodeVerification -> authNavigator.showTitle(
                    email.value!!
                )

                is SignInViewModel2.SignInOutcome.LockedUser -> ToastUtil.INSTANCE.showRes(AppStrings.ErrKeyUnexpectedLockedUserError, null)

                is SignInViewModel2.SignInOutcome.TerminatedUser -> ToastUtil.INSTANCE.showRes(AppStrings.ErrKeyUnexpectedTerminatedUserError, null)
                is SignInViewModel2.SignInOutcome.DisabledRegistration -> ToastUtil.INSTANCE.showRes(AppStrings.ErrKeyDisabledRegistration, null)
                is SignInViewModel2.SignInOutcome.InvalidEmailDomain -> ToastUtil.INSTANCE.showRes(AppStrings.ErrKeyEmailNotInWhitelistError, null)
                is SignInViewModel2.SignInOutcome.ErrorMessage -> ToastUtil.INSTANCE.show(signInResult.errorMessage, null)
            }
        }
    }

    private fun signInWithSsoUuid(uuid: String) {
        // Two chained steps: the user refresh only starts after LoggedInUser. authNavigator.onDone
        // only runs when the refresh reports UserUpdated; any other refresh output leaves the
        // screen unchanged.
        signInSsoUseCase.execute(LoginWithUuid.Input(uuid)) { loginResult ->
            when (loginResult) {
                is LoginWithUuid.LoginResult.LoggedInUser -> {
                    updateUserUseCase.execute(SessionRefreshUseCase.Input(true)) { userUpdateResult ->
                        if (userUpdateResult == SessionRefreshUseCase.SessionRefreshOutput.UserUpdated) {
                            authNavigator.onDone()
                        }
                    }
                }

                is LoginWithUuid.LoginResult.ErrorMessage -> {
                    ToastUtil.INSTANCE.show(loginResult.errorMessage, null)
                }
            }
        }
    }


    // With a single company and an unambiguous location the privacy policy is decided directly,
    // otherwise the companies are stored for the clarification screen
    private fun proceedWithCompany(
        ssoLinkCallback: (String?) -> Unit,
        notSkippedCallback: () -> Unit,
    ) {
        val providers = companyState.value?.companies
        val providedLocationId = companyState.value?.locationId
        // Despite its name, companyCount is the size of the first company's locations list, while
        // locationCount is the size of that list's first entry's nested locations.
        val companyCount = providers?.firstOrNull()?.locations?.size
        val locations = providers?.firstOrNull()?.locations?.firstOrNull()?.locations
        val locationCount = locations?.size
        // Decides directly when there is exactly one company and either a location id came with
        // the check or both nested lists have one entry. Example: one company, locationId null,
        // one location holding one nested location, so the nested location's id is used. With two
        // companies the list is stored for clarification instead.
        if (providers?.size == 1 && (providedLocationId != null || (companyCount == 1 && locationCount == 1))) {

            // providers.last() is the only company here. locations is non-null whenever
            // providedLocationId is null, because locationCount == 1 was required.
            decidePrivacyPolicyUseCase.execute(
                RequestChallengeCodeAction.Input(
                    true,
                    email.value!!,
                    providers.last().id,
                    if (providedLocationId != null) providedLocationId else locations!!.last().id
                )
            ) { challengeResult ->
                when (challengeResult) {
                    is RequestChallengeCodeAction.ChallengeCodeResult.Success -> {
                        val response = challengeResult.requestChallengeCodeResponseJson
                        val ssoLink = response.ssoLink
                        // Mutates the existing CompanyCheckDetail in place. The following
                        // self-assignment is what makes companyState emit, so companySsoType and
                        // ssoLabel recompute with the new link.
                        companyState.value?.ssoUrl = ssoLink
                        companyState.value = companyState.value
                        ssoLinkCallback(ssoLink)

                    }

                    is RequestChallengeCodeAction.ChallengeCodeResult.ErrorMessage -> ToastUtil.INSTANCE.show(
                        challengeResult.errorMessage, null
                    )
                }
            }
        } else if (providers != null) {
            // Only reached when companies are known but the choice is ambiguous. If no company
            // check has filled companyState, neither branch runs and nothing happens.
            buildingClarificationPossibilitiesRepository.save(providers)

            notSkippedCallback()
        }
    }

    /** Whether the sign-in screen shows the building's logo (it fades as the app bar collapses). */
    fun shouldShowLogo(): Boolean = app.config.FeatureFlags.hasLogo

    fun openSupport() {
        authNavigator.openSettings()
    }

    /**
     * An invalid address is logged to analytics and shown as an error. A link already stored in
     * companyState is opened without a network call. Otherwise the company decision runs, and
     * signIn is the fallback when the company list is ambiguous.
     */
    fun startSsoLogin(browserCallback: (String) -> Unit) {

        // orEmpty turns a never-entered e-mail into a failed validation instead of a null
        // dereference.
        val emailText = email.value.orEmpty()
        if (!emailText.isValidEmail()) {
            firebaseAnalytics.logAction(
                Result.InvalidFormError.INSTANCE,
                category = AnalyticsCategory.LOGIN,
                action = AnalyticsAction.VALIDATION,
                label = AnalyticsLabel.EMAIL
            )
            // The same message is used for any invalid address, not only an empty one.
            errorMessage.value = AppStrings.MsgKeyEmptyEmailAddress
            return
        }
        val ssoLink = companyState.value?.ssoUrl
        if (ssoLink != null) {
            browserCallback(ssoLink)
        } else {
            proceedWithCompany(ssoLinkCallback = { ssoLink ->
                if (ssoLink != null) {
                    browserCallback(ssoLink)
                } else {
                    authNavigator.showTitle(email.value!!)
                }
            }, notSkippedCallback = { signIn(browserCallback) })

        }
    }

    fun openSignUp() {
        authNavigator.onRetry()
    }

    /**
     * Follows a text-watcher signature; start, before and count are ignored. Clearing companyState
     * first forces a new company check for the edited address.
     */
    fun onEmailChanged(
        text: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        companyState.value = null
        hasInput.value = true
        email.value = text.toString()
        errorMessage.value = null
        inputValid.value = text.toString().isValidEmail()
    }

    fun checkCompany(successCallback: (() -> Unit)? = null) {
        // Throws if no text was ever entered, since email starts as null. A present but invalid
        // address returns silently, without an error or request.
        val emailText = email.value!!
        if (!emailText.isValidEmail()) {
            return
        }

        checkCompanyUseCase.execute(CompanyCheck.Input(emailText)) { companyCheckResult ->
            when (companyCheckResult) {
                is CompanyCheck.CompanyCheckResult.Success -> {
                    // The callback runs before companyState is assigned, so it still sees the
                    // previous value.
                    successCallback?.invoke()
                    companyState.value = companyCheckResult.companyCheck
                }

                is CompanyCheck.CompanyCheckResult.ErrorMessage -> ToastUtil.INSTANCE.show(
                    companyCheckResult.errorMessage, null
                )
            }

        }
    }

    fun continueAnonymously() {
        // Only a Success result completes the flow through onDone; any other result leaves the
        // user on this screen.
        continueAnonymouslyUseCase.execute(null) { resetAppStateResult ->
            if (resetAppStateResult is ResetAppState.ResetAppStateResult.Success) {
                authNavigator.onDone()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Marks the app state as finished when the observed lifecycle owner is destroyed.
        appStateRepository.markFinished()
    }
}
