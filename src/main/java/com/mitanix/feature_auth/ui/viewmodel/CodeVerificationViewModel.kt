/*
 * Drives a screen where the user enters a code sent to the e-mail given at construction.
 * verifyCode and resendCode pass the code or e-mail to their use cases. Each result then either
 * navigates through ScreenActions or sets the error text the screen observes. The three sign-in
 * results share one special-offers rule, which reads the settings repository's current value. That
 * value is re-requested each time the lifecycle resumes. Both calls clear the old error first, so
 * only the latest outcome is shown.
 */
package com.mitanix.feature_auth.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.ChallengeCodeViewModel
import app.auth.ResendChallengeCode
import app.auth.ResetAppState
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_settings.domain.entity.Settings
import access.card.state.UserMessageSource
import app.model.FeatureFlag
import app.ui.actions.ScreenActions
import app.repository.AppStateRepository
import com.mitanix.baseapp.AppStrings
import app.settings.SettingsRepository
import app.util.ToastUtil
import app.App

class CodeVerificationViewModel(
    private val userEmail: String,
    private val authNavigator: ScreenActions,
    private val verifyCodeUseCase: ChallengeCodeViewModel,
    private val resendVerificationCodeUseCase: ResendChallengeCode,
    private val settingsRepository: SettingsRepository,
    private val continueAnonymouslyUseCase: ResetAppState,
    private val appStateRepository: AppStateRepository
) : ViewModel(), ProgressViewModel {

    private val progress = MutableLiveData(false)
    override fun getProgressData() = progress

    private val errorMessage = MutableLiveData<String?>()
    private val messageSource = UserMessageSource()
    private val settingsLiveData = settingsRepository.valueState

    init {
        mergeProgress(
            verifyCodeUseCase.state,
            resendVerificationCodeUseCase.state,
            settingsRepository.isLoading
        )
    }

    fun clearError() {
        errorMessage.value = null
    }

    fun triggerMessage() {
        // A new object on each call gives observers a distinct value per event. resendCode fires
        // it after every successful resend.
        messageSource.value = Any()
    }

    fun getMessageSource(): UserMessageSource = messageSource
    fun getErrorMessage(): MutableLiveData<String?> = errorMessage
    fun getSettings(): MutableLiveData<Settings?> = settingsLiveData

    /** Back to the sign-in screen, to sign in with another e-mail. */
    fun changeEmail() = authNavigator.onBack()

    fun continueAnonymously() {
        // The input is null. Only Success moves to the start screen; any other result leaves the
        // user here and sets no error text.
        continueAnonymouslyUseCase.execute(null) { result ->
            if (result is ResetAppState.ResetAppStateResult.Success) {
                authNavigator.onStart()
            }
        }
    }

    fun resendCode() {
        clearError()

        // Only resend while no resend request is in progress
        if (resendVerificationCodeUseCase.state.value == false) {
            resendVerificationCodeUseCase.execute(ResendChallengeCode.Input(userEmail)) { result ->
                when (result) {
                    is ResendChallengeCode.ResendResult.Success -> {
                        triggerMessage()
                        ToastUtil.INSTANCE.showRes(AppStrings.codeResent, null)
                    }

                    is ResendChallengeCode.ResendResult.Error -> {
                        // The exception's message may be null, which leaves the error text
                        // cleared, as clearError does.
                        errorMessage.value = result.exception.message
                    }

                    is ResendChallengeCode.ResendResult.ConnectionFailed -> {
                        errorMessage.value = App.instance.getString(AppStrings.connectionError)
                    }
                }
            }
        }
    }

    fun verifyCode(code: String) {
        clearError()
        verifyCodeUseCase.execute(ChallengeCodeViewModel.Input(code, userEmail)) { result ->
            when (result) {
                is ChallengeCodeViewModel.VerificationResult.SignUpRequired -> {
                    // The same rule runs in all three sign-in branches. If special offers are
                    // enabled in the current settings and SPECIAL_OFFER_PERMISSION_SHOWN is not
                    // yet set, the user goes to showLoading2. Example: settings not loaded yet
                    // (null) gives false, so this branch falls back to resetState. The two
                    // branches below fall back to onStart instead.
                    val settings = settingsRepository.valueState.value
                    val moduleJEnabled = settings?.isSpecialOffersEnabled == true
                    // The special offer permission screen is shown only once
                    if (moduleJEnabled &&
                        !appStateRepository.isEnabled(FeatureFlag.SPECIAL_OFFER_PERMISSION_SHOWN)
                    ) {
                        authNavigator.showLoading2()
                    } else {
                        authNavigator.resetState()
                    }
                }

                is ChallengeCodeViewModel.VerificationResult.WaitForVerification -> {
                    val settings = settingsRepository.valueState.value
                    val moduleJEnabled: Boolean = settings?.isSpecialOffersEnabled == true
                    if (moduleJEnabled &&
                        !appStateRepository.isEnabled(FeatureFlag.SPECIAL_OFFER_PERMISSION_SHOWN)
                    ) {
                        authNavigator.showLoading2()
                    } else {
                        authNavigator.onStart()
                    }
                }

                is ChallengeCodeViewModel.VerificationResult.Success -> {
                    val settings = settingsRepository.valueState.value
                    val moduleJEnabled: Boolean = settings?.isSpecialOffersEnabled == true

                    if (moduleJEnabled &&
                        !appStateRepository.isEnabled(FeatureFlag.SPECIAL_OFFER_PERMISSION_SHOWN)
                    ) {
                        authNavigator.showLoading2()
                    } else {
                        authNavigator.onStart()
                    }
                }

                is ChallengeCodeViewModel.VerificationResult.WrongCode -> {
                    // WrongCode and ResetCode show the text carried by the result. InvalidCode and
                    // ConnectionFailed show fixed app strings.
                    errorMessage.value = result.message
                }

                is ChallengeCodeViewModel.VerificationResult.ResetCode -> {
                    errorMessage.value = result.message
                }

                is ChallengeCodeViewModel.VerificationResult.Error -> {
                    errorMessage.value = result.exception.message
                }

                is ChallengeCodeViewModel.VerificationResult.InvalidCode -> {
                    errorMessage.value = App.instance.getString(AppStrings.invalidCode)
                }

                is ChallengeCodeViewModel.VerificationResult.ConnectionFailed -> {
                    errorMessage.value = App.instance.getString(AppStrings.connectionError)
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Runs on every resume, so the settings that verifyCode checks are fetched again after the
        // user returns to the screen.
        settingsRepository.retry()
    }
}
