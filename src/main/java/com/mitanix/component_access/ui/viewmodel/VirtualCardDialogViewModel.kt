/*
 * Backs a dialog for one virtual card format. It exposes settings, the signed-in user, and the
 * Bluetooth, NFC and location status streams, and sends activate and revoke commands to the card's
 * provider through SharryAccess. Progress shows while SharryAccess reports a revocation for this
 * format. While resumed, each app state event triggers refreshStates on the access status
 * repository, and that observer is removed on pause.
 */
package com.mitanix.component_access.ui.viewmodel

import access.card.state.AccessCommand
import access.card.state.CardProvisioningState
import access.card.state.ProviderConfig
import access.card.state.cardProviderStateLive
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.res2.AppDimens
import app.store.SingleEventLiveData
import app.model2.AccessRole
import access.cards.AccessRoleListRepository
import access.cards.AccessStatusViewModel
import access.cards.UserPhotoRepository
import app.settings.SettingsRepository
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import refresh.Refreshable

class VirtualCardDialogViewModel(
    private val badgeId: String,
    val cardFormat: CardFormatNewJson,
    signInUserRepository: SignedInUserStore,
    settingsRepository: SettingsRepository,
    private val appStateRepository: AppStateRepository,
    private val acsUserPhotoRepository: UserPhotoRepository,
    private val accessMessageRepository: AccessStatusViewModel,
    private val accessRoleRepository: AccessRoleListRepository
) : ViewModel(), Refreshable,
    PermissionController, ProgressViewModel {

    private val progressData = MutableLiveData<Boolean>(false)
    override fun getProgressData() = progressData
    /**
     * Returned through eventData, so the one-shot event stream is shared with the implemented
     * interfaces.
     */
    private val eventFlow = SingleEventLiveData()
    override fun eventData() = eventFlow
    override fun getStateHolder() = appStateRepository
    override fun getPermissionRepository() = accessMessageRepository

    /** Whether the card's menu sheet shows. */
    val navigationEvents = MutableLiveData(false)
    val settingsLive = settingsRepository.valueState
    val accessLive = accessMessageRepository.bluetoothStatusLive
    val accessStatusLive = accessMessageRepository.nfcStatusLive
    val statusLive = accessMessageRepository.locationStatusLive
    val userLive = signInUserRepository.user
    /**
     * Lazy, so the provider's state stream is first looked up when something reads it, such as
     * submitBadgeAction.
     */
    internal val cardProviderLive: LiveData<CardProvisioningState> by lazy { cardFormat.cardProvider.cardProviderStateLive }
    /**
     * Read once at construction from the current value, so later role list changes are not
     * reflected. It is null when no list is loaded, and roles without a destination system or
     * identifier are dropped.
     */
    val roleNames =
        (accessRoleRepository.liveData.value as List<AccessRole>?)?.mapNotNull { it.destinationSystem?.connectionIdentifier }
    val pendingFlag = MutableLiveData<Boolean>(false)

    init {
        mergeProgress(
            SharryAccess.isCardRevoking.map {
                // True only for a BaseProviderConfig whose cardFormatId matches this card.
                // Revocations of other formats or other config types map to false.
                it is ProviderConfig.BaseProviderConfig && it.cardFormatId == cardFormat.id
            }
        )
    }

    /**
     * Initiate the activation process by informing the provider of the card.
     */
    fun submitCardAction() {
        // Activation is keyed by the badgeId given at construction.
        SharryAccess.performAccessAction(cardFormat.cardProvider, AccessCommand.ActivateCard(badgeId))
    }

    /**
     * Passes the ACS user photo if present, otherwise the signed-in user's photo.
     */
    fun loadUserPhoto(userPhotoCallback: (Pair<Image?, Int>) -> Unit) {
        (acsUserPhotoRepository.liveData.value as Image?)?.let {
            // Returning here skips the signed-in user fallback; the size is the same in both
            // cases.
            userPhotoCallback.invoke(it to AppDimens.userPhotoSize)
            return
        }
        // Passes a null image when no user or image is loaded.
        userPhotoCallback.invoke(userLive.value?.image to AppDimens.userPhotoSize)
    }

    /**
     * Returns true if BLE access is enabled.
     */
    fun hasAccessEnabled() = accessMessageRepository.isBleAccessEnabled()

    /** Shows the card's menu sheet. */
    fun onCardActionClick() {
        navigationEvents.value = true
    }

    /** Hides the card's menu sheet. */
    fun onCloseDialog() {
        navigationEvents.value = false
    }

    /**
     * Initiate the revoking process by informing the provider of the card.
     */
    fun submitBadgeAction() {
        // Revocation needs the provider's apiCard; without it no command is sent and nothing
        // signals this.
        val badgeData = cardProviderLive.value?.apiCard
        if (badgeData != null) {
            SharryAccess.performAccessAction(cardFormat.cardProvider, AccessCommand.RevokeCard(badgeData))
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Both supertypes declare onPause, so each default is called with a qualified super.
        super<ProgressViewModel>.onPause(owner)
        super<Refreshable>.onPause(owner)
        // Removes every observer this owner has on the events stream, matching the one added in
        // onResume.
        appStateRepository.events.removeObservers(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
        // A new observer is added on each resume; the removal in onPause keeps them from piling up
        // across cycles.
        appStateRepository.events.observe(owner, Observer<Any?> { accessMessageRepository.refreshStates() })
    }
}
