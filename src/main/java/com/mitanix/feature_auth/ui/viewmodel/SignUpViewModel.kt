/*
 * Backs the sign-up form. Any edit clears the error and enables submitting. signUp sends the full
 * name and message to the verification use case and maps its results to navigation, an inline
 * error resource or a toast. Progress follows the use case's progress through mergeProgress.
 */
package com.mitanix.feature_auth.ui.viewmodel

import app.auth.SubmitVerification
import app.settings.SettingsRepository
import app.ui.actions.ScreenActions
import app.util.ToastUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.baseapp.AppStrings

class SignUpViewModel(
    private val authNavigator: ScreenActions,
    private val signUpUseCase: SubmitVerification,
    settingsRepository: SettingsRepository,
) : ViewModel(), ProgressViewModel {

    private val progress = MutableLiveData(false)
    override fun getProgressData() = progress
    private val errorMessage = MutableLiveData<Int?>()
    /**
     * Starts false, so submitting stays disabled until the first form edit.
     */
    private val submitEnabled = MutableLiveData(false)
    private val settingsLiveData = settingsRepository.valueState

    init {
        mergeProgress(signUpUseCase.progress())
    }

    fun getSubmitEnabled(): MutableLiveData<Boolean> {
        return submitEnabled
    }

    fun getErrorMessage(): MutableLiveData<Int?> {
        return errorMessage
    }

    fun getSettings(): MutableLiveData<*> {
        return settingsLiveData
    }

    fun signUp(
        fullName: String, message: String
    ) {
        // Clears any earlier error before the request, so a stale message is not shown alongside
        // the new result. InvalidName and EmptyName set resource ids read through getErrorMessage.
        errorMessage.value = null
        signUpUseCase.execute(SubmitVerification.Input(fullName, message)) { verificationResult ->
            when (verificationResult) {
                is SubmitVerification.VerificationResult.Success -> authNavigator.hideProgress2()
                is SubmitVerification.VerificationResult.InvalidName -> errorMessage.value =
                    AppStrings.MsgKeyValidNameAddressOwner

                is SubmitVerification.VerificationResult.EmptyName -> errorMessage.value =
                    AppStrings.MsgKeyEmptyBillingAddressOwner

                is SubmitVerification.VerificationResult.ErrorMessage -> ToastUtil.INSTANCE.show(
                    verificationResult.errorMessage, null
                )
            }
        }
    }

    fun openSignIn() {
        authNavigator.onCancel()
    }

    /**
     * The text and positions are ignored. Any change, even erasing everything, enables submit,
     * leaving name checks to the InvalidName and EmptyName results of signUp.
     */
    fun onFormChanged(
        text: CharSequence, start: Int, before: Int, count: Int
    ) {
        errorMessage.value = null
        submitEnabled.value = true
    }
}
