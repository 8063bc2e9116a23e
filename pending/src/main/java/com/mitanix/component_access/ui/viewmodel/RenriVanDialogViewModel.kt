package com.mitanix.component_access.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.access.badge.DeactivateCardAction
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.res2.AppDimens
import app.res2.StringIds
import app.store.SingleEventLiveData
import app.util.ToastUtil
import access.card.state.BadgeType
import access.card.state.CardState
import access.cards.AccessListViewModel
import access.cards.AccessRoleListRepository
import access.cards.AccessStatusViewModel
import access.cards.UserPhotoRepository
import settings.SettingsRepository
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_settings.domain.entity.Settings
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.BadgeDataJson
import refresh.Refreshable

class RenriVanDialogViewModel(
    badgeId: String,
    signedInUserStore: SignedInUserStore,
    private val appStateRepository: AppStateRepository,
    private val accessMessageRepository: AccessStatusViewModel,
    private val acsUserPhotoRepository: UserPhotoRepository,
    private val markCardAsLostUseCase: DeactivateCardAction,
    private val accessRepository: AccessListViewModel,
    accessRoleRepository: AccessRoleListRepository,
    settingsRepository: SettingsRepository,
) : ViewModel(), ProgressViewModel, Refreshable, PermissionController {
    override val progressData: MutableLiveData<Boolean> = MutableLiveData(false)
    override val stateHolder: AppStateRepository
        get() = appStateRepository
    override val eventQueue: SingleEventLiveData = SingleEventLiveData()
    override val permissionRepository: AccessStatusViewModel
        get() = accessMessageRepository

    /**
     * Both parent interfaces define onResume, so each one is called explicitly.
     */
    override fun onResume(owner: LifecycleOwner) {
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
    }

    init {
        observeSources(markCardAsLostUseCase.getActionLiveData())
    }

    val currentUser = signedInUserStore.liveData
    /**
     * Lazy, so the badge is looked up the first time it is read, in this class during construction
     * by isAccessibleCard, and is null if the plastic card list has no value yet.
     */
    val badge: BadgeDataJson? by lazy {
        SharryAccess.getRenriVanList().value?.firstOrNull { it.id == badgeId }
    }

    /**
     * A snapshot taken once at construction; null when the roles have not loaded, which makes
     * isAccessibleCard false.
     */
    val roleNames: List<String?>? = accessRoleRepository.getAccessRolesLiveData().value?.mapNotNull {
        it.destinationSystem?.connectionIdentifier
    }

    // True when a card of the badge has a destination that is not among the role names
    val isAccessibleCard: Boolean = badge?.cards?.any { roleNames?.contains(it.destinationId) == false } == true

    val showConfirmation = MutableLiveData(false)

    /**
     * Prefers the repository photo; falls back to the signed-in user's photo, which may be null.
     */
    fun provideUserPhoto(userPhotoCallback: ((Pair<Any?, Int>) -> Unit)) {
        acsUserPhotoRepository.getPhotoLiveData().value?.let {
            userPhotoCallback.invoke(it to AppDimens.photoSize)
        } ?: run {
            userPhotoCallback.invoke(currentUser.value?.photo to AppDimens.photoSize)
        }
    }
    fun markCardAsLost(successCallback: () -> Unit) {
        // Does nothing when no badge matched the id, so the callback never runs.
        val cardId = badge?.id ?: return
        markCardAsLostUseCase.execute(DeactivateCardAction.DeactivateCardInput(cardId)) { result ->
            when (result) {
                is DeactivateCardAction.DeactivateCardResult.ConnectionFailed -> {
                    ToastUtil.showRes(StringIds.myAccessToastProblemWithBle)
                }

                is DeactivateCardAction.DeactivateCardResult.Error -> {
                    // Errors without a user message show no toast.
                    result.apiError.user_message?.let {
                        ToastUtil.show(it)

                    }
                }

                DeactivateCardAction.DeactivateCardResult.Success -> {
                    // Refreshes the access list before the caller reacts to success, so the list
                    // reflects the deactivated card.
                    accessRepository.refresh()
                    successCallback()
                }
            }
        }
    }

    val settings: MutableLiveData<Settings> = settingsRepository.liveData
    private val plasticCards = SharryAccess.getRenriVanList()
    /**
     * Null when the API list is null; false when no virtual badge exists, since the empty-list
     * check runs before any().
     */
    private val virtualCardActive: LiveData<Boolean?> = SharryAccess.getCardListFromApi().map {
        it?.filter {
            it.type == BadgeType.virtual
        }?.let {
            it.isNotEmpty() && it.any { it.state == CardState.active }
        }
    }
    private val settingsEnabled: LiveData<Boolean?> = settingsRepository.liveData.map {
        it.isRenriVanEnabled()
    }

    /**
     * Reads the current values without subscribing, so it is false until settings report the
     * plastic card enabled, and then needs the first plastic card inactive or an active virtual
     * card.
     */
    val isRenriVanAvailable: Boolean get() = settingsEnabled.value == true && (plasticCards.value?.firstOrNull()?.state == CardState.inactive || virtualCardActive.value == true)

    init {
        // Keep the mapped sources active so their values stay current
        settingsEnabled.observeForever { }
        virtualCardActive.observeForever { }
    }
}
