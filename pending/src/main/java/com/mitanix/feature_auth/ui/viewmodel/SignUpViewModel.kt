package com.mitanix.feature_auth.ui.viewmodel

import app.auth.SubmitVerification
import settings.SettingsRepository
import app.ui.actions.ScreenActions
import app.util.ToastUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import strings.AppStrings

class SignUpViewModel(
    private val authNavigator: ScreenActions,
    private val signUpUseCase: SubmitVerification,
    settingsRepository: SettingsRepository,
) : ViewModel(), ProgressViewModel {

    override val progress = MutableLiveData(false)
    private val errorMessage = MutableLiveData<Int?>()
    private val submitEnabled = MutableLiveData(false)
    private val settingsLiveData = settingsRepository.settingsLiveData

    init {
        observeSources(signUpUseCase.progressLiveData)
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

    /**
     * Form validation happens inside the use case; name errors come back as string resource ids
     * shown inline, other failures as a toast.
     */
    fun signUp(
        fullName: String, message: String
    ) {
        // Clears the previous inline error so only the result of this attempt is shown.
        errorMessage.value = null
        signUpUseCase.execute(SubmitVerification.Input(fullName, message)) { verificationResult ->
            when (verificationResult) {
                is SubmitVerification.VerificationResult.Success -> authNavigator.hideProgress2()
                is SubmitVerification.VerificationResult.InvalidName -> errorMessage.value =
                    AppStrings.MsgKeyValidNameAddressOwner

                is SubmitVerification.VerificationResult.EmptyName -> errorMessage.value =
                    AppStrings.MsgKeyEmptyBillingAddressOwner

                is SubmitVerification.VerificationResult.ErrorMessage -> ToastUtil.show(
                    verificationResult.errorMessage
                )
            }
        }
    }

    fun openSignIn() {
        authNavigator.onCancel()
    }

    /**
     * Any edit re-enables submit and hides the error; the parameters come from a text-change
     * listener and only the fact of a change is used.
     */
    fun onFormChanged(
        text: CharSequence, start: Int, before: Int, count: Int
    ) {
        errorMessage.value = null
        submitEnabled.value = true
    }
}
