/*
 * Backs a card settings dialog, tying progress and refresh behaviour to the owner's lifecycle and
 * exposing the location status from the access status source. While resumed it observes app state
 * events and refreshes the access states on each one. onPause removes that owner's observers
 * again.
 */
package com.mitanix.component_access.ui.viewmodel

import access.cards.AccessStatusViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import refresh.Refreshable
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
    private val appStateRepository: AppStateRepository,
    private val accessMessageRepository: AccessStatusViewModel,
): ViewModel(), ProgressViewModel, Refreshable, PermissionController{

    private val progressData: MutableLiveData<Boolean> = MutableLiveData(false)
    override fun getProgressData() = progressData
    override fun getStateHolder() = appStateRepository
    /**
     * The same access status object serves as the permission source and as the source of
     * accessMessageState.
     */
    override fun getPermissionRepository() = accessMessageRepository

    val eventFlow = SingleEventLiveData()
    override fun eventData() = eventFlow

    private val settings = settingsRepository.valueState

    private val user = signInUserRepository.user

    val accessMessageState = accessMessageRepository.locationStatusLive

    fun onDialogReady() {
        super<Refreshable>.refresh()
    }

    override fun onPause(owner: LifecycleOwner) {
        super<ProgressViewModel>.onPause(owner)
        super<Refreshable>.onPause(owner)
        // removeObservers drops every observer registered with this owner on events, not only the
        // one added in onResume.
        appStateRepository.events.run {
            removeObservers(owner)
        }
    }

    /**
     * Each resume adds a fresh observer, so the removal in onPause is what stops observers piling
     * up across pause and resume cycles.
     */
    override fun onResume(owner: LifecycleOwner) {
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
        // Refresh the access states on every app state event
        appStateRepository.events.observe(owner) {
            accessMessageRepository.refreshStates()
        }
    }

}
