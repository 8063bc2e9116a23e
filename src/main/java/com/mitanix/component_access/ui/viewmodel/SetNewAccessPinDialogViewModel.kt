/*
 * Holds the PIN typed in the set-new-PIN dialog and submits it through PinUpdateInteractor. Each
 * result is turned into the caller's success or error callback, and failures also show a toast.
 * The PIN lives in Compose state so the dialog recomposes on setPin, and cardFormat exposes the
 * card format list as a StateFlow.
 */
package com.mitanix.component_access.ui.viewmodel

import access.cards.CardFormatViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.access.badge.PinUpdateInteractor
import app.licenseplate.LicensePlateView
import com.mitanix.swp.R.string as StringIds
import app.util.ToastUtil
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class SetNewAccessPinDialogViewModel(
    cardFormatRepository: CardFormatViewModel,
    private val accessNavigator: LicensePlateView,
    private val updateCardPinUseCase: PinUpdateInteractor
) : ViewModel(), ProgressViewModel {

    private val progressData: MutableLiveData<Boolean> = MutableLiveData(false)
    override fun getProgressData() = progressData

    /**
     * Compose state, so composables that read it recompose after setPin; it starts as an empty
     * string.
     */
    private val pin: MutableState<String> = mutableStateOf("")


    /**
     * Null until the flow is first collected and the source emits; once started it stays shared
     * for the ViewModel's lifetime.
     */
    val cardFormat = cardFormatRepository.cardFormats.asFlow().stateIn(viewModelScope, SharingStarted.Lazily, null)



    init {
        mergeProgress(updateCardPinUseCase.state)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }


    fun updatePin(
        onSuccessCallback: () -> Unit,
        onErrorCallback: () -> Unit
    ) {
        // The PIN is read at call time, and a new result handler wraps each call's own callbacks.
        updateCardPinUseCase.execute(
            input = PinUpdateInteractor.Input(
                pin = getPin()
            ), callback = UpdatePinResultHandler(
                onSuccess = onSuccessCallback,
                onError = onErrorCallback,
            )::handleResult
        )
    }

    private class UpdatePinResultHandler(
        private val onSuccess: () -> Unit,
        private val onError: () -> Unit,
    ) {
        fun handleResult(updatePinResult: PinUpdateInteractor.PinUpdateResult) {
            // Success calls only onSuccess. An Error toasts user_message, falling back to error,
            // and shows nothing if both are null; for example, user_message null and error "x"
            // toasts "x". onError runs in every Error case. ConnectionFailed toasts the connection
            // error string, then calls onError.
            when (updatePinResult) {
                PinUpdateInteractor.PinUpdateResult.Success -> onSuccess()
                is PinUpdateInteractor.PinUpdateResult.Error -> updatePinResult.apiError.let { apiError ->
                    apiError.user_message ?: apiError.error ?: null
                }.apply {
                    this?.let { ToastUtil.INSTANCE.show(it, null) }
                    onError()
                }

                is PinUpdateInteractor.PinUpdateResult.ConnectionFailed -> {
                    ToastUtil.INSTANCE.showRes(StringIds.connectionError, null)
                    onError()
                }
            }
        }
    }

    fun getPin() = pin.value

    fun setPin(pin: String) {
        this.pin.value = pin
    }



}
