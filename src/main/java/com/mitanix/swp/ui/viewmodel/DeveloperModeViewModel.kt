/*
 * Backs the developer mode screen with three feature flags, navigation shortcuts and a tutorial
 * reset. Each flag is read from AppStateRepository once at construction into its own LiveData.
 * Each setter writes the repository first and then updates the LiveData, which keeps bound views
 * in step with stored state. The pseudo id switch differs: turning it off applies at once, but
 * turning it on only raises a dialog event. The fragment's confirmation dialog then calls
 * setPseudoIdEnabled with the user's choice.
 */
package com.mitanix.swp.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import access.cards.CardFormatViewModel
import app.model.FeatureFlag
import app.model.CompletionState
import app.navigation.ActivityNavigator
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.store.SingleEventLiveData
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.library_access.data.json.response.CardFormatNewJson

class DeveloperModeViewModel(
    private val activityNavigator: ActivityNavigator,
    private val appStateRepository: AppStateRepository,
    private val signedInUserRepository: SignedInUserStore,
    private val cardFormatRepository: CardFormatViewModel
) : ViewModel(), ProgressViewModel {

    /**
     * Serves as the progress data; it starts false and nothing in this class changes it.
     */
    private val enabledState = MutableLiveData(false)

    /**
     * The value is read only at construction, so flag changes made outside this view model's
     * setters do not show up here.
     */
    val bleMobileAccessEnabled : MutableLiveData<Boolean> = MutableLiveData(appStateRepository.isEnabled(
        FeatureFlag.BLE_MOBILE_ACCESS_ENABLED
    ))

    val pseudoIdEnabled : MutableLiveData<Boolean> = MutableLiveData(appStateRepository.isEnabled(
        FeatureFlag.USER_PSEUDO_ID_ENABLED
    ))

    val lunchMenusAlwaysVisibleEnabled : MutableLiveData<Boolean> = MutableLiveData(appStateRepository.isEnabled(
        FeatureFlag.LUNCH_MENUS_ALWAYS_VISIBLE_ENABLED
    ))

    private val dialogEvent = SingleEventLiveData()

    override fun getProgressData(): MutableLiveData<Boolean> {
        return enabledState
    }

    fun navigateBack() {
        activityNavigator.goBack()
    }

    fun setBleMobileAccessEnabled(checked: Boolean) {
        appStateRepository.setEnabled(FeatureFlag.BLE_MOBILE_ACCESS_ENABLED, checked)
        bleMobileAccessEnabled.value = checked
    }

    fun setPseudoIdEnabled(enable: Boolean) {
        appStateRepository.setEnabled(FeatureFlag.USER_PSEUDO_ID_ENABLED, enable)
        pseudoIdEnabled.value = enable
    }

    fun setLunchMenusAlwaysVisibleEnabled(checked: Boolean) {
        appStateRepository.setEnabled(FeatureFlag.LUNCH_MENUS_ALWAYS_VISIBLE_ENABLED, checked)
        lunchMenusAlwaysVisibleEnabled.value = checked
    }

    fun getDialogEvent(): SingleEventLiveData {
        return dialogEvent
    }

    /**
     * Callback of pseudo id switch Button.
     *
     * @param switch switch Button linked with this ViewModel.
     */
    fun onPseudoIdSwitchChanged(switch: View) {
        // The cast throws if the view is not a SwitchMaterial. When the switch is turned on, the
        // flag is not stored yet: the switch shows on while the dialog asks, and only the dialog
        // callbacks write the flag.
        if (!(switch as SwitchMaterial).isChecked) {
            setPseudoIdEnabled(false)
        } else {
            // A new bare object serves purely as a signal; the fragment ignores its content.
            dialogEvent.value = Any()
        }
    }

    fun openCardFormat() {
        // The providers are read from SignedInUserStore's companion, not from the injected store;
        // only the first entry is used, and an empty list returns without navigating.
        val userList = SignedInUserStore.linkedProviders
        val user = userList.firstOrNull() ?: return
        activityNavigator.openCardFormatFor(CardFormatNewJson(user))
    }

    fun openFirstCardFormat() {
        // Uses the card format LiveData's current value; a null or empty list leaves the screen
        // unchanged.
        val cardFormatList = cardFormatRepository.liveData.value
        val cardFormat = cardFormatList?.firstOrNull() ?: return
        activityNavigator.openCardFormat(cardFormat)
    }

    fun resetAppState() {
        // Copies the current app state and changes only tutorialState to DEFAULT; every other
        // field keeps its value.
        appStateRepository.updateState(appStateRepository.appState.copy(tutorialState = CompletionState.DEFAULT))
    }
}
