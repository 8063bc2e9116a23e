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
import app.res2.StringIds
import app.util.ToastUtil
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class SetNewAccessPinDialogViewModel(
    cardFormatRepository: CardFormatViewModel,
    private val accessNavigator: LicensePlateView,
    private val updateCardPinUseCase: PinUpdateInteractor
) : ViewModel(), ProgressViewModel {

    override val progressData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Compose state, so a composable reading getPin recomposes when setPin changes it.
     */
    private val pin: MutableState<String> = mutableStateOf("")


    /**
     * Collection starts on first subscriber and then stays active for the view model's lifetime;
     * null until the first card formats arrive.
     */
    val cardFormat = cardFormatRepository.cardFormats.asFlow().stateIn(viewModelScope, SharingStarted.Lazily, null)



    init {
        observeSources(updateCardPinUseCase.pinLiveData)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }


    fun updatePin(
        onSuccessCallback: () -> Unit,
        onErrorCallback: () -> Unit
    ) {
        // The pin is read at call time, so it is whatever setPin last stored, possibly the empty
        // initial string.
        updateCardPinUseCase.execute(
            params = PinUpdateInteractor.PinInput(
                pin = getPin()
            ), action = UpdatePinResultHandler(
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
            when (updatePinResult) {
                is PinUpdateInteractor.PinUpdateResult.SuccessResult -> onSuccess()
                is PinUpdateInteractor.PinUpdateResult.ErrorResult -> updatePinResult.apiError.let { apiError ->
                    apiError.user_message ?: apiError.error ?: null
                }.apply {
                    this?.let(ToastUtil::show)
                    onError()
                }

                is PinUpdateInteractor.PinUpdateResult.ConnectionFailed -> {
                    ToastUtil.showRes(StringIds.connectionError)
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
