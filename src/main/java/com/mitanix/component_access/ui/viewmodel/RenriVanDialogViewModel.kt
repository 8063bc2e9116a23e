/*
 * Backs a dialog for one badge, found by id in SharryAccess.renriVanList, and exposes the
 * signed-in user, a photo, a role-based flag and whether the badge feature is available. The
 * deactivate action's progress is merged into this model's progress data at construction. Each
 * deactivation result becomes either a toast or an access-list refresh followed by the caller's
 * callback. Availability reads two mapped LiveData values directly, so init keeps them observed
 * until onCleared.
 */
package com.mitanix.component_access.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.access.badge.DeactivateCardAction
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.res2.AppDimens
import app.res2.StringIds
import app.store.SingleEventLiveData
import app.util.ToastUtil
import com.mitanix.baseapp.domain.entity.Image
import access.card.state.BadgeType
import access.card.state.CardState
import access.cards.AccessListViewModel
import app.model2.AccessRole
import access.cards.AccessRoleListRepository
import access.cards.AccessStatusViewModel
import access.cards.UserPhotoRepository
import app.settings.SettingsRepository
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
    /**
     * Starts as false, so no progress shows until a merged source reports it.
     */
    private val progressData: MutableLiveData<Boolean> = MutableLiveData(false)
    override fun getProgressData() = progressData
    override fun getStateHolder(): AppStateRepository = appStateRepository
    private val eventQueue: SingleEventLiveData = SingleEventLiveData()
    override fun eventData() = eventQueue
    override fun getPermissionRepository(): AccessStatusViewModel = accessMessageRepository

    /**
     * Both parent interfaces define onResume, so each must be called by name; the progress hook
     * runs before the refresh hook.
     */
    override fun onResume(owner: LifecycleOwner) {
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
    }

    init {
        // Kotlin runs initializers and init blocks in declaration order, so this runs after the
        // progress fields above exist.
        mergeProgress(markCardAsLostUseCase.progress())
    }

    val currentUser = signedInUserStore.user
    /**
     * Null when the list has no value yet or no entry has this id. The flag below reads it during
     * construction, so the lookup happens then.
     */
    val badge: BadgeDataJson? by lazy {
        SharryAccess.renriVanList.value?.firstOrNull { it.id == badgeId }
    }

    /**
     * A snapshot taken at construction that is not updated later. mapNotNull drops roles without a
     * connection identifier, so it holds no nulls. It is null when the repository has no value
     * yet.
     */
    val roleNames: List<String?>? = (accessRoleRepository.liveData.value as List<AccessRole>?)?.mapNotNull {
        it.destinationSystem?.connectionIdentifier
    }

    // True when a card of the badge has a destination that is not among the role names
    val isAccessibleCard: Boolean = badge?.cards?.any { roleNames?.contains(it.destinationId) == false } == true

    val showConfirmation = MutableLiveData(false)

    /** Whether the card's state rows are expanded. */
    val processingFlag = MutableLiveData(false)

    /** Shows the card's menu sheet. */
    fun release() {
        showConfirmation.value = true
    }

    /** Hides the card's menu sheet before one of its entries acts. */
    fun trackInteraction() {
        showConfirmation.value = false
    }

    /**
     * The repository photo wins; otherwise the user's image, which may itself be null. The size is
     * always AppDimens.userPhotoSize.
     */
    fun provideUserPhoto(userPhotoCallback: ((Pair<Image?, Int>) -> Unit)) {
        (acsUserPhotoRepository.liveData.value as Image?)?.let {
            userPhotoCallback.invoke(it to AppDimens.userPhotoSize)
        } ?: run {
            userPhotoCallback.invoke(currentUser.value?.image to AppDimens.userPhotoSize)
        }
    }
    fun markCardAsLost(successCallback: () -> Unit) {
        // Without a matching badge it returns at once, and the callback never runs.
        val cardId = badge?.id ?: return
        markCardAsLostUseCase.execute(DeactivateCardAction.Input(cardId)) { result ->
            when (result) {
                is DeactivateCardAction.DeactivateCardResult.ConnectionFailed -> {
                    ToastUtil.INSTANCE.showRes(StringIds.myAccessToastProblemWithBle, null)
                }

                is DeactivateCardAction.DeactivateCardResult.Error -> {
                    // An error without a user message shows nothing.
                    result.apiError.user_message?.let {
                        ToastUtil.INSTANCE.show(it, null)

                    }
                }

                DeactivateCardAction.DeactivateCardResult.Success -> {
                    // Fetches the access list before the callback, so the caller acts after the
                    // refresh has started.
                    accessRepository.fetch()
                    successCallback()
                }
            }
        }
    }

    val settings: LiveData<Settings?> = settingsRepository.valueState
    private val plasticCards = SharryAccess.renriVanList
    private val virtualCardActive: LiveData<Boolean?> = SharryAccess.cardListFromApi.map {
        it?.filter {
            it.type == BadgeType.virtual
        }?.let {
            // Null when the API list is null, and false when it has no virtual cards.
            it.isNotEmpty() && it.any { it.state == CardState.active }
        }
    }
    private val settingsEnabled: LiveData<Boolean?> = settingsRepository.valueState.map {
        it?.isSingleBadgeEnabled
    }

    /**
     * With settings enabled and the first plastic card inactive, this is true even with no active
     * virtual card. A null or disabled setting always gives false.
     */
    val isRenriVanAvailable: Boolean get() = settingsEnabled.value == true && (plasticCards.value?.firstOrNull()?.state == CardState.inactive || virtualCardActive.value == true)

    /**
     * Does nothing; it only keeps the mapped sources subscribed.
     */
    private val keepActiveObserver = Observer<Boolean?> { }

    init {
        // Keep the mapped sources active so their values stay current
        settingsEnabled.observeForever(keepActiveObserver)
        virtualCardActive.observeForever(keepActiveObserver)
    }

    override fun onCleared() {
        // Must run here, since forever-observers would otherwise keep these sources active after
        // the model is gone.
        settingsEnabled.removeObserver(keepActiveObserver)
        virtualCardActive.removeObserver(keepActiveObserver)
        super.onCleared()
    }
}
