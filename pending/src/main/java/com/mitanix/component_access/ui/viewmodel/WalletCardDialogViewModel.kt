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
import app.store.SingleEventLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import app.refresh.Refreshable

class WalletCardDialogViewModel(
    private val badgeId: String,
    private val cardFormat: CardFormatNewJson,
    signInUserRepository: SignedInUserStore,
    settingsRepository: SettingsRepository,
    private val appStateRepository: AppStateRepository,
    private val acsUserPhotoRepository: UserPhotoRepository,
    private val accessMessageRepository: AccessStatusViewModel,
    private val accessRoleRepository: AccessRoleListRepository,
    private val accessNavigator: LicensePlateView
) : ViewModel(), ProgressViewModel, Refreshable, PermissionController {

    override val progressData: MutableLiveData<Boolean> = MutableLiveData(false)
    override val stateHolder: AppStateRepository
        get() = appStateRepository

    override val messageState: SingleEventLiveData<Any> = SingleEventLiveData()
    override val permissionRepository: AccessStatusViewModel
        get() = accessMessageRepository

    private val settingsLiveData = settingsRepository.settings
    private val bluetoothStatusLive = accessMessageRepository.bluetoothStatusLive
    private val nfcStatusLive = accessMessageRepository.nfcStatusLive
    private val nfcStatusLiveData = accessMessageRepository.nfcStatusLiveData
    private val signInUser = signInUserRepository.user

    /**
     * True only when the visible-cards state is exactly OFF.
     */
    val isWalletOff: Boolean
        get() = accessMessageRepository.hasVisibleCards == AccessStatusViewModel.AccessState.OFF

    /**
     * Built on first read of cardProvider; it is never rebuilt afterwards.
     */
    val cardProvider by lazy { cardFormat.cardProvider.walletCardState() }

    private val dialogVisible = MutableLiveData(false)

    init {
        // The revoke flag is reduced to a boolean; only a BaseProviderConfig counts as revoking.
        observeAll(SharryAccess.isWalletCardRevoking().map(RevokedCheck::isRevoked))
    }

    // Falls back to the signed-in user's photo when no ACS photo is available.
    fun loadUserPhoto(userPhotoCallback: (Pair<Image?, AppDimens>) -> Unit) {
        // Exactly one callback is made: with the ACS photo if present, else with the user's photo,
        // which may be null.
        acsUserPhotoRepository.photo.value?.let { image ->
            userPhotoCallback(image to AppDimens.USER_PHOTO)
        } ?: userPhotoCallback(
            signInUser.value?.photo to AppDimens.USER_PHOTO
        )
    }

    fun closeDialog() {
        // Closing the dialog only shows the loading state; dialogVisible is not changed.
        accessNavigator.showLoading()
    }

    fun revokeWalletCard() {
        // With no API card there is nothing to revoke, so no action is sent.
        val cardJsonArray = cardProvider.value?.apiCard ?: return
        // Uses the first card that has a device id; with none, a null device identifier is sent.
        val deviceIdentifier = cardJsonArray.cards?.firstNotNullOfOrNull { it.device?.id }
        SharryAccess.performAccessWalletAction(
            cardFormat.cardProvider,
            WalletCardAction.RevokeWalletCard(cardJsonArray.id, deviceIdentifier, cardFormat.id)
        )
    }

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

    override fun onResume(owner: LifecycleOwner) {
        // Both parents define onResume, so each must be called by name; progress resumes before
        // the refresh.
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
    }

    private object RevokedCheck {
        fun isRevoked(config: ProviderConfig): Boolean {
            return config is ProviderConfig.BaseProviderConfig
        }
    }
}
