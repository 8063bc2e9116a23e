/*
 * Backs a card-issue dialog for one card format. It answers permission checks through the access
 * status repository, passes the format to the navigator, and sends a card check command through
 * SharryAccess. Progress, single-shot events and app state reach the screen through the
 * ProgressViewModel, PermissionController and Refreshable contracts. While the owner is resumed,
 * each app-state event makes the permission repository refresh its states, and pausing drops those
 * observers, so resume and pause are expected in pairs.
 */
package com.mitanix.component_access.ui.viewmodel

import access.card.state.AccessCommand
import access.card.state.UserMessageSource
import access.cards.AccessStatusViewModel
import app.licenseplate.LicensePlateView
import refresh.Refreshable
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.settings.SettingsRepository
import app.store.SingleEventLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.CardFormatNewJson

class IssueCardDialogViewModel(
    val cardFormat: CardFormatNewJson,
    signInUserRepository: SignedInUserStore,
    settingsRepository: SettingsRepository,
    appStateRepository: AppStateRepository,
    accessMessageRepository: AccessStatusViewModel,
    private val dashboardNavigator: LicensePlateView
): ViewModel(), ProgressViewModel, PermissionController, Refreshable {

    private val progressData = MutableLiveData(false)
    override fun getProgressData() = progressData
    private val pendingEvents = SingleEventLiveData()
    override fun eventData() = pendingEvents

    private val permissionRepository = accessMessageRepository
    override fun getPermissionRepository() = permissionRepository

    private val settings = settingsRepository.valueState
    private val signedInUser = signInUserRepository.user
    private val stateHolder: AppStateRepository = appStateRepository
    override fun getStateHolder() = stateHolder

    fun canIssueCard(): Boolean {
        return permissionRepository.isBleAccessEnabled()
    }

    /**
     * Returns the repository's location-permission need as is; no card state is consulted.
     */
    fun canReleaseCard(): Boolean {
        return permissionRepository.needsLocationPermission()
    }

    fun canResetCard(): Boolean {
        return permissionRepository.needsBluetoothPermission()
    }

    fun openCardIssue() {
        dashboardNavigator.onCardFormatLoaded(cardFormat)
    }

    fun performCardAction() {
        SharryAccess.performAccessAction(
            cardFormat.cardProvider,
            AccessCommand.CheckCard
        )
    }

    val userMessage: UserMessageSource =
        SharryAccess.userMessage

    /**
     * Both ProgressViewModel and Refreshable supply onPause, so Kotlin requires naming each super
     * explicitly; removeObservers(owner) then drops every observer this owner holds on the events
     * stream.
     */
    override fun onPause(owner: LifecycleOwner) {
        super<ProgressViewModel>.onPause(owner)
        super<Refreshable>.onPause(owner)
        stateHolder.events.removeObservers(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
        // Each app-state event re-reads the permission states, so a resumed dialog reflects
        // permission changes; because onPause removes it, repeated resumes keep just one observer.
        stateHolder.events.observe(owner) {
            permissionRepository.refreshStates()
        }
    }
}
