/*
 * Backs a virtual access card screen for one card format by exposing LiveData taken from several
 * repositories and the access library, and by sending card commands through
 * SharryAccess.performAccessAction with the format's card provider. The badge list from the
 * library is narrowed to virtual badges of the default subtype. The pin/camera check runs the
 * CardFormatViewModel use case on a background coroutine, and CardActionHandler routes its outcome
 * to navigator callbacks. A forever observer on the card-revoking stream is registered in init and
 * removed in onCleared.
 */
package com.mitanix.component_access.ui.viewmodel

import access.card.state.AccessCommand
import access.card.state.BadgeSubtype
import access.card.state.BadgeType
import access.cards.AccessRoleListRepository
import access.cards.AccessCardsViewModel
import access.cards.AccessStatusViewModel
import access.cards.AvailableCardsRepository
import access.cards.DeviceBlacklistViewModel
import access.cards.SiteSettingsRepository
import access.cards.UserPhotoRepository
import app.access.badge.CardFormatViewModel
import app.access.badge.GetUserUseCase
import app.licenseplate.LicensePlateView
import app.repository.SignedInUserStore
import app.res2.AppDimens
import app.res2.StringIds
import app.settings.SettingsRepository
import app.model.ShareRequestStatus
import app.util.ToastUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_access.domain.entity.AccessCardType
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.BadgeDataJson
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import app.work.CoroutineLauncher
import app.config.FeatureFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VirtualCardViewModel(
    val cardFormat: CardFormatNewJson,
    settingsRepository: SettingsRepository,
    blackListedDeviceRepository: DeviceBlacklistViewModel,
    private val signInUserRepository: SignedInUserStore,
    private val acsUserPhotoRepository: UserPhotoRepository,
    private val availableCardsRepository: AvailableCardsRepository,
    private val accessMessageRepository: AccessStatusViewModel,
    private val accessPermissionRequestUseCase: GetUserUseCase,
    private val accessRoleRepository: AccessRoleListRepository,
    private val accessNavigator: LicensePlateView,
    siteSettingsRepository: SiteSettingsRepository,
    private val singleBadgeMessageRepository: AccessCardsViewModel,
    private val checkAccessPinCameraUseCase: CardFormatViewModel,
) : ViewModel(), ProgressViewModel {

    /**
     * Starts false and is exposed through the ProgressViewModel interface.
     */
    override val progressData: MutableLiveData<Boolean> = MutableLiveData(false)

    private val accessRoles = accessRoleRepository.accessRoles

    /**
     * Computed on first read and kept for the life of this view model, so later reads return the
     * same state object.
     */
    val cardProvider by lazy { cardFormat.cardProvider.virtualCardState() }
    private val openingEvent = SharryAccess.openingEvent

    private val settingsLiveData = settingsRepository.settings
    private val signInUser = signInUserRepository.user
    private val availableCards = availableCardsRepository.availableCards
    private val deviceBlacklist = blackListedDeviceRepository.blacklistedDevices
    /**
     * A null list from the library stays null; otherwise only virtual badges of the default
     * subtype pass.
     */
    private val cardList = SharryAccess.getCardListFromApi().map { list ->
        VirtualBadgeFilter.filterVirtualCards(list)
    }
    val isAccessEnabled = accessMessageRepository.wifiEnabled
    private val accessMessage = accessMessageRepository.nfcStatusLive
    private val accessMessageVisible = accessMessageRepository.nfcStatusLiveData
    private val accessMessageTitle = accessMessageRepository.messageTitle
    private val singleBadgeMessage = singleBadgeMessageRepository.selectedBadgeLiveData

    // Falls back to the signed-in user's photo when no ACS photo is available.
    val userPhoto = MutableLiveData(
        acsUserPhotoRepository.photo.value?.let { it to AppDimens.USER_PHOTO }
            ?: (signInUser.value?.photo to AppDimens.USER_PHOTO)
    )

    /**
     * Each emission of the revoking stream calls virtualCardState on the provider again; the
     * result is not kept.
     */
    private val cardRevokingObserver = Observer<Any?> { cardFormat.cardProvider.virtualCardState() }
    /**
     * Holds the stream that was actually observed, so onCleared removes the observer from that
     * same instance; it stays null when the access config wasn't initialized.
     */
    private var cardRevokingLiveData: LiveData<*>? = null

    init {
        // Hands the progress streams of the permission use case, the blacklist repository and the
        // site settings repository to observeAll.
        observeAll(
            accessPermissionRequestUseCase.progress,
            blackListedDeviceRepository.progress,
            siteSettingsRepository.progress
        )
        // Registration is skipped when the access config isn't initialized, and then onCleared has
        // nothing to remove.
        if (SharryAccess.isAccessConfigInitialized()) {
            // observeForever has no lifecycle owner, so this observer is removed in onCleared.
            val revoking = SharryAccess.isCardRevoking()
            revoking.observeForever(cardRevokingObserver)
            cardRevokingLiveData = revoking
        }
    }

    override fun onCleared() {
        // The observer is removed before the base cleanup, because otherwise the stream would keep
        // a reference to this view model after it is cleared.
        cardRevokingLiveData?.removeObserver(cardRevokingObserver)
        cardRevokingLiveData = null
        super.onCleared()
    }

    fun checkAccessPinCamera() {
        // Runs the use case off the main thread and gives it a handler that holds this view model,
        // so outcomes can reach its navigator and card format.
        viewModelScope.launch(Dispatchers.Default) {
            checkAccessPinCameraUseCase.execute(
                CardFormatViewModel.CardFormatInput(cardFormat),
                CardActionHandler(this@VirtualCardViewModel)
            )
        }
    }

    fun navigateToCardType(cardType: AccessCardType) {
        viewModelScope.launch(Dispatchers.Default) {
            // Passes the runtime class of cardType, so any two instances of the same subtype
            // select the same badge.
            singleBadgeMessageRepository.selectBadge(cardType::class)
        }
    }

    private fun performDefaultAccess() {
        val settings = settingsLiveData.value
        // Acts only when settings are loaded, access is enabled in them and the feature flag is
        // on; null settings count as disabled.
        if (settings?.isAccessEnabled == true && FeatureFlags.isEnabled()) {
            SharryAccess.performAccessAction(cardFormat.cardProvider, AccessCommand.CheckCard)
        }
    }

    fun performCardAccess(cardApi: BadgeDataJson?) {
        // A null card or a null id ends the call without sending a command.
        val badgeId = cardApi?.id ?: return
        SharryAccess.performAccessAction(cardFormat.cardProvider, AccessCommand.ActivateCard(badgeId))
    }

    /**
     * The default access check reads whatever settings value is current at this point, right after
     * both refreshes are requested.
     */
    fun refreshCards() {
        availableCardsRepository.refresh()
        accessRoleRepository.refresh()
        performDefaultAccess()
    }

    fun performCardRegistration(cardApi: BadgeDataJson?) {
        // Sends a RevokeCard command that carries the whole badge; a null badge sends nothing.
        cardApi?.let { api -> 
            SharryAccess.performAccessAction(cardFormat.cardProvider, AccessCommand.RevokeCard(api))
        }
    }

    fun requestAccessPermission() {
        // No request is made when there is no user name.
        signInUserRepository.userName?.let { userName ->
            accessPermissionRequestUseCase.execute(GetUserUseCase.GetUserInput(userName)) { output ->
                when (output) {
                    is GetUserUseCase.GetUserResult.GetUserSuccess -> {
                        // On success the signed-in user's share status becomes SEND while copy
                        // keeps the rest of the user; with no user the value stays null.
                        CoroutineLauncher.runAsync {
                            signInUserState.value = signInUserState.value?.copy(status = ShareRequestStatus.SEND)
                        }
                    }
                    is GetUserUseCase.GetUserResult.GetUserConnectionFailed -> {
                        // A connection failure shows the fixed connection error string.
                        ToastUtil.showRes(StringIds.connectionError)
                    }
                    is GetUserUseCase.GetUserResult.GetUserError -> {
                        // API errors show the server's user message, or nothing when that message
                        // is null.
                        output.apiError.user_message?.let { message ->
                            ToastUtil.show(message)
                        }
                    }
                }
            }
        }
    }

    /**
     * These getters hand out the private streams unchanged, so every read returns the same
     * LiveData instance.
     */
    val accessMessageText
        get() = accessMessageTitle

    val singleBadgeMessageState
        get() = singleBadgeMessage

    val availableCardsState
        get() = availableCards

    val accessMessageState
        get() = accessMessage

    val signInUserState
        get() = signInUser

    val cardListState
        get() = cardList

    /**
     * A function object passed to the use case as its callback, which maps each outcome to a
     * navigator call with this view model's card format.
     */
    private class CardActionHandler(
        private val model: VirtualCardViewModel
    ) : (CardFormatViewModel.CardFormatOutcome) -> Unit {

        override fun invoke(state: CardFormatViewModel.CardFormatOutcome) {
            when (state) {
                is CardFormatViewModel.CardFormatOutcome.Pending -> {
                    // Pending reports the format as created.
                    model.accessNavigator::onCardFormatCreated.invoke(model.cardFormat)
                }

                is CardFormatViewModel.CardFormatOutcome.Failure -> {
                    // Failure reports the format as updated.
                    model.accessNavigator::onCardFormatUpdated.invoke(model.cardFormat)
                }

                is CardFormatViewModel.CardFormatOutcome.Success -> {
                    // Success first sends IssueCard for the format and only then tells the
                    // navigator it was saved.
                    SharryAccess.performAccessAction(
                        model.cardFormat.cardProvider,
                        AccessCommand.IssueCard(model.cardFormat)
                    )
                    model.accessNavigator::onCardFormatSaved.invoke(model.cardFormat)
                }
            }
        }
    }

    // Keeps only virtual badges of the default subtype.
    private object VirtualBadgeFilter {
        fun filterVirtualCards(list: List<BadgeDataJson>?): List<BadgeDataJson>? {
            // Null input returns null and an empty list returns an empty list; for badges typed
            // virtual/default, virtual with another subtype, and another type with default, only
            // the first is kept.
            return list?.filter { it.type == BadgeType.virtual && it.subtype == BadgeSubtype.default }
        }
    }
}
