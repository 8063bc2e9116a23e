package com.mitanix.component_access.ui.viewmodel

import access.cards.AccessStatusViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.refresh.Refreshable
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.settings.SettingsRepository
import app.store.SingleEventLiveData
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import kotlin.reflect.KClass

class SettingsCardDialogViewModel(
    private val cardFormat: CardFormatNewJson,
    signInUserRepository: SignedInUserStore,
    settingsRepository: SettingsRepository,
    override val appStateRepository: AppStateRepository,
    override val accessMessageRepository: AccessStatusViewModel,
): ViewModel(), ProgressViewModel, Refreshable, PermissionController{

    override val progressData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Carries a class and optional payload as one-shot events, so a value is not delivered again
     * on re-observation.
     */
    override val eventFlow = SingleEventLiveData<Pair<KClass<*>, Any?>>()

    private val settings = settingsRepository.settings

    private val user = signInUserRepository.signedInUser

    val accessMessageState = accessMessageRepository.wifiStatusLive

    override fun onDialogReady() {
        super<Refreshable>.onDialogReady()
    }

    /**
     * Observers registered in onResume are removed here, so each resume adds exactly one observer
     * and paused screens trigger no refreshes.
     */
    override fun onPause(owner: LifecycleOwner) {
        super<ProgressViewModel>.onPause(owner)
        super<Refreshable>.onPause(owner)
        appStateRepository.stateHolder.run {
            removeObservers(owner)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
        // Refresh the access states on every app state event
        appStateRepository.stateHolder.observe(owner) {
            accessMessageRepository.refreshStates()
        }
    }

}
