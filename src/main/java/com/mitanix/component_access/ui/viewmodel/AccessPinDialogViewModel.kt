/*
 * Holds the PIN typed in the dialog, exposes the card format from a repository as a StateFlow, and
 * runs the same card format check as the camera dialog. The check's outcome picks the navigator
 * call, and only a success issues the card through SharryAccess before navigating.
 */
package com.mitanix.component_access.ui.viewmodel

import access.cards.CardFormatViewModel
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import access.card.state.AccessCommand
import app.licenseplate.LicensePlateView
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AccessPinDialogViewModel(
    val cardFormat: CardFormatNewJson,
    private val cardFormatRepository: CardFormatViewModel,
    private val checkAccessPinCameraUseCase:  app.access.badge.CardFormatViewModel,
    private val accessNavigator: LicensePlateView
):ViewModel(), ProgressViewModel {
    /**
     * Compose state backs the pin so any UI that reads pin recomposes when it changes.
     */
    private val pinState = mutableStateOf("")
    var pin: String
        get() = pinState.value
        set(value) {
            pinState.value = value
        }
    /**
     * Eagerly starts collecting when the view model is created, and the value stays null until the
     * repository's LiveData first emits.
     */
    val cardFormatState = cardFormatRepository.liveData.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val loading = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean>
        = loading

    init {
        // Passes the check use case's state to mergeProgress so the check feeds this dialog's
        // progress.
        mergeProgress(checkAccessPinCameraUseCase.state)
    }

    fun checkPin() {
        viewModelScope.launch(Dispatchers.IO) {
            checkAccessPinCameraUseCase.execute(
                app.access.badge.CardFormatViewModel.CardFormatInput(cardFormat)
            ) { outcome ->
                when (outcome) {
                    is app.access.badge.CardFormatViewModel.CardFormatOutcome.Pending -> {
                        accessNavigator.onCardFormatCreated(cardFormat)
                    }
                    is app.access.badge.CardFormatViewModel.CardFormatOutcome.Failure -> {
                        accessNavigator.onCardFormatUpdated(cardFormat)
                    }
                    is app.access.badge.CardFormatViewModel.CardFormatOutcome.Success -> {
                        SharryAccess.performAccessAction(cardFormat.cardProvider, AccessCommand.IssueCard(cardFormat))
                        accessNavigator.onCardFormatSaved(cardFormat)
                    }
                }
            }
        }
    }

    fun refresh() {
        // New data arrives through the repository's LiveData and so reaches cardFormatState.
        cardFormatRepository.retry()
    }

    fun saveCardPin() {
        // Stores whatever PIN is in the field at call time, with no check of its length or content
        // here.
        SharryAccess.userCardPin = pin
    }
}
