/*
 * Backs a dialog for one wallet card by exposing the access status streams, settings and signed-in
 * user as LiveData, along with the wallet card state from the format's card provider. Showing and
 * revoking the card go through SharryAccess.performAccessWalletAction. Reporting it lost runs the
 * deactivate use case and, on success, rewrites the library's badge list and fetches the access
 * list again, while clearing drops the badge from that list and its cache. The two init blocks
 * hand progress from wallet revoking and from the deactivate use case to mergeProgress, running in
 * order with the property initializers.
 */
package com.mitanix.component_access.ui.viewmodel

import access.card.state.AccessCardState
import access.card.state.ProviderConfig
import access.card.state.WalletCardAction
import access.cards.AccessRoleListRepository
import access.cards.AccessStatusViewModel
import access.cards.UserPhotoRepository
import app.licenseplate.LicensePlateView
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.res2.AppDimens
import app.settings.SettingsRepository
import app.access.badge.DeactivateCardAction
import app.res2.StringIds
import app.util.ToastUtil
import access.card.state.CardState
import access.card.state.walletCardState
import access.cards.AccessListViewModel
import app.store.SingleEventLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import refresh.Refreshable

class WalletCardDialogViewModel(
    private val badgeId: String,
    private val cardFormat: CardFormatNewJson,
    signInUserRepository: SignedInUserStore,
    settingsRepository: SettingsRepository,
    private val appStateRepository: AppStateRepository,
    private val acsUserPhotoRepository: UserPhotoRepository,
    private val accessMessageRepository: AccessStatusViewModel,
    private val accessRoleRepository: AccessRoleListRepository,
    private val accessNavigator: LicensePlateView,
    private val markCardAsLostUseCase: DeactivateCardAction,
    private val accessRepository: AccessListViewModel
) : ViewModel(), ProgressViewModel, Refreshable, PermissionController {

    private val progressData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The progress stream stays private and is reached only through this interface override.
     */
    override fun getProgressData() = progressData
    override fun getStateHolder(): AppStateRepository =
        appStateRepository

    /**
     * Returned by eventData for one-off messages.
     */
    private val messageState: SingleEventLiveData = SingleEventLiveData()
    override fun eventData() = messageState
    override fun getPermissionRepository(): AccessStatusViewModel =
        accessMessageRepository

    private val settingsLiveData = settingsRepository.valueState
    private val bluetoothStatusLive = accessMessageRepository.bluetoothStatusLive
    private val nfcStatusLive = accessMessageRepository.nfcStatusLive
    /**
     * Holds the location status stream, which accessMessageState exposes.
     */
    private val nfcStatusLiveData = accessMessageRepository.locationStatusLive
    private val signInUser = signInUserRepository.user

    /**
     * True only when the NFC status value is OFF; a null or any other value gives false.
     */
    val isWalletOff: Boolean
        get() = accessMessageRepository.nfcStatusLive.value == AccessStatusViewModel.AccessState.OFF

    /**
     * Built on first read and reused; revoke, show, report and clear all read its current value.
     */
    val cardProvider by lazy { cardFormat.cardProvider.walletCardState() }

    /**
     * Starts hidden and is set by showOptions and hideOptions; as a LiveData value set with
     * setValue, this must happen on the main thread.
     */
    private val dialogVisible = MutableLiveData(false)

    init {
        // A revoking config counts as in progress when it is a BaseProviderConfig, and any other
        // config maps to false.
        mergeProgress(SharryAccess.isWalletCardRevoking.map(RevokedCheck::isRevoked))
    }

    // Falls back to the signed-in user's photo when no ACS photo is available.
    fun loadUserPhoto(userPhotoCallback: (Pair<Image?, Int>) -> Unit) {
        (acsUserPhotoRepository.liveData.value as Image?)?.let { image ->
            userPhotoCallback(image to AppDimens.userPhotoSize)
        } ?: userPhotoCallback(
            signInUser.value?.image to AppDimens.userPhotoSize
        )
    }

    fun closeDialog() {
        accessNavigator.showLoading()
    }

    fun revokeWalletCard() {
        // Without a card from the API there is nothing to revoke, so no action is sent.
        val cardJsonArray = cardProvider.value?.apiCard ?: return
        // Takes the first card whose device has an id, so cards with devices [none, D1, D2] give
        // D1; the result is null when no card or device id exists.
        val deviceIdentifier = cardJsonArray.cards?.firstNotNullOfOrNull { it.device?.id }
        SharryAccess.performAccessWalletAction(
            cardFormat.cardProvider,
            WalletCardAction.RevokeWalletCard(cardJsonArray.id, deviceIdentifier, cardFormat.id)
        )
    }

    /**
     * titleState gives the NFC status stream and loadingStateValue gives the Bluetooth one.
     */
    val titleState
        get() = nfcStatusLive

    val loadingStateValue
        get() = bluetoothStatusLive

    val accessMessageState
        get() = nfcStatusLiveData

    val settingsState
        get() = settingsLiveData

    val signInUserState
        get() = signInUser

    fun performWalletCardAccess() {
        (cardProvider.value as? AccessCardState.Generated)?.walletSdkAccessCard?.let { card ->
            SharryAccess.performAccessWalletAction(cardFormat.cardProvider, WalletCardAction.ShowWalletCard(card))
        }
    }

    val dialogVisibility
        get() = dialogVisible

    /** Whether the card's state rows are expanded. */
    val loadingState = MutableLiveData(false)

    init {
        // Runs after the properties above are initialized and adds the deactivate use case's
        // progress.
        mergeProgress(markCardAsLostUseCase.progress())
    }

    /** Shows the card's options sheet. */
    fun showOptions() {
        dialogVisible.value = true
    }

    /** Hides the card's options sheet before one of its entries acts. */
    fun hideOptions() {
        dialogVisible.value = false
    }

    /** Only an active wallet card can be reported lost. */
    fun canReportCard() = cardProvider.value?.apiCard?.state == CardState.active

    /**
     * Reports the wallet card lost: the backend deactivates the badge; on success the badge list the
     * access library holds shows it inactive (suspended) and the access list is fetched again.
     */
    fun reportCard() {
        // With no API card no report is sent.
        val badge = cardProvider.value?.apiCard ?: return
        markCardAsLostUseCase.execute(DeactivateCardAction.Input(badge.id)) { result ->
            when (result) {
                is DeactivateCardAction.DeactivateCardResult.ConnectionFailed ->
                    ToastUtil.INSTANCE.showRes(StringIds.myAccessToastProblemWithBle, null)

                is DeactivateCardAction.DeactivateCardResult.Error ->
                    result.apiError.user_message?.let { ToastUtil.INSTANCE.show(it, null) }

                // Success copies the badge with its own state and each card's state set to
                // inactive.
                DeactivateCardAction.DeactivateCardResult.Success -> {
                    val inactive = badge.copy(
                        _state = CardState.inactive.name,
                        cards = badge.cards?.map { it.copy(state = CardState.inactive) }
                    )
                    // Replaces the matching badge by id in the library's list, leaving other
                    // badges as they are; a null list stays null.
                    SharryAccess.cardListFromApi.value = SharryAccess.cardListFromApi.value?.map { if (it.id == badge.id) inactive else it }
                    // The access list is fetched after the local list already shows the change.
                    accessRepository.fetch()
                }
            }
        }
    }

    /**
     * Removes the wallet card stored on this phone: the badge leaves the access library's badge list
     * and its cache, so the dialog offers to add the card again.
     */
    fun clearCard() {
        val badge = cardProvider.value?.apiCard ?: return
        // Keeps every badge except this one; a null list yields null, which is then stored as it
        // is.
        val badges = SharryAccess.cardListFromApi.value?.filter { it.id != badge.id }
        SharryAccess.cardListFromApi.value = badges
        // The cache lives in the preferences the access library gets when it is set up.
        if (SharryAccess.isAccessConfigInitialized()) SharryAccess.saveBadgesCache(badges)
    }

    /**
     * Both supertypes provide onResume, so Kotlin needs an explicit override; progress handling
     * runs before the refresh.
     */
    override fun onResume(owner: LifecycleOwner) {
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
    }

    private object RevokedCheck {
        /**
         * Only a BaseProviderConfig counts as revoking.
         */
        fun isRevoked(config: ProviderConfig): Boolean {
            return config is ProviderConfig.BaseProviderConfig
        }
    }
}
