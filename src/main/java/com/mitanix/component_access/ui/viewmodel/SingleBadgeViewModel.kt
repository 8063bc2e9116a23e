/*
 * Pairs the state of the first wallet card with the state of the first virtual card from the
 * shared SharryAccess lists, and uses that pair to decide whether the chosen card type can be
 * selected. Submitting sends both first cards and the selected type to the injected
 * BadgeAccessViewModel, whose progress feeds this model's progress flag. On success, each linked
 * provider is asked to recheck its access and wallet cards, and then the caller's callback runs.
 * Failures only show a toast.
 */
package com.mitanix.component_access.ui.viewmodel

import access.card.state.AccessCommand
import access.card.state.CardState
import access.card.state.WalletCardAction
import app.access.badge.BadgeAccessViewModel
import app.repository.SignedInUserStore
import com.mitanix.swp.R.string as StringIds
import app.util.ToastUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.settings.SettingsRepository
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_access.domain.entity.AccessCardType
import com.mitanix.component_settings.domain.entity.Settings
import com.mitanix.library_access.SharryAccess
import kotlin.reflect.KClass

class SingleBadgeViewModel(
    settingsRepository: SettingsRepository,
    signedInUserRepository: SignedInUserStore,
    private val updateCardStateUseCase: BadgeAccessViewModel
) : ViewModel(), ProgressViewModel {

    private val progressData = MutableLiveData<Boolean>(false)
    override fun getProgressData() = progressData
    /**
     * True only when settings are present and isAccessEnabled is true, so null settings read as
     * disabled.
     */
    val settingsEnabled =
        settingsRepository.valueState.map { it?.isAccessEnabled == true }
    // State of the first wallet card paired with the state of the first virtual card.
    val solroBex =
        MediatorLiveData<Pair<CardState?, CardState?>>()
    /**
     * A null list and an empty list both map to false.
     */
    val virtualCardsPresent = SharryAccess.virtualCardList.map {
        return@map it != null && it.isNotEmpty()
    }
    val walletCardsPresent = SharryAccess.walletCardList.map {
        return@map it != null && it.isNotEmpty()
    }
    /**
     * Null means no type is chosen; submitCardState reads this with !!, so it must be set before
     * submitting.
     */
    val selectedCardType = MutableLiveData<KClass<out AccessCardType>?>(null)
    // Whether the selected card type differs from the current card states.
    val cardSelectable = selectedCardType.map {
        when {
            it == null -> false
            // solroBex is read here without observing it, so this value is only recomputed when
            // selectedCardType changes, not when a card's state changes.
            it == AccessCardType.Wallet::class -> solroBex.value?.first != CardState.active
            // A missing card compares as not active, so with no wallet card at all, choosing
            // Wallet gives true.
            it == AccessCardType.Virtual::class -> solroBex.value?.second != CardState.active
            // Plastic is blocked only when both states are exactly inactive. For example, wallet
            // inactive with no virtual card (null) still gives true.
            it == AccessCardType.Plastic::class -> {
                !(solroBex.value?.first == CardState.inactive && solroBex.value?.second == CardState.inactive)
            }
            else -> true
        }
    }

    init {
        // Each source rebuilds the pair from the current values of both lists, so the pair stays
        // consistent whichever list emits. As a MediatorLiveData, it only receives updates while
        // it has an active observer.
        solroBex.addSource(SharryAccess.walletCardList) {
            val wallet = SharryAccess.walletCardList.value?.firstOrNull()?.state
            val virtual = SharryAccess.virtualCardList.value?.firstOrNull()?.state
            solroBex.value = wallet to virtual
        }
        solroBex.addSource(SharryAccess.virtualCardList) {
            val wallet = SharryAccess.walletCardList.value?.firstOrNull()?.state
            val virtual = SharryAccess.virtualCardList.value?.firstOrNull()?.state
            solroBex.value = wallet to virtual
        }
        // The use case's progress is merged so that the progress data also reflects the running
        // submission.
        mergeProgress(updateCardStateUseCase.progressData())
    }

    /**
     * Submit the card state change by informing the [BadgeAccessViewModel]. Call
     * [successCallback] on success.
     */
    fun submitCardState(successCallback: () -> Unit) {
        // Either first card may be null when its list is empty or unset; the selected type must be
        // non-null.
        updateCardStateUseCase.execute(
            BadgeAccessViewModel.Input(
                SharryAccess.virtualCardList.value?.firstOrNull(),
                SharryAccess.walletCardList.value?.firstOrNull(),
                selectedCardType.value!!
            )
        ) { result ->
            when (result) {
                is BadgeAccessViewModel.AccessResult.Success -> {
                    // Rechecking through every linked provider lets the shared card lists, and so
                    // solroBex, pick up the new states.
                    SignedInUserStore.linkedProviders.forEach { provider ->
                        SharryAccess.performAccessAction(provider, AccessCommand.CheckCard)
                        SharryAccess.performAccessWalletAction(provider, WalletCardAction.CheckWalletCard)
                    }
                    successCallback.invoke()
                }
                is BadgeAccessViewModel.AccessResult.ConnectionFailed -> {
                    // The failure branches never call successCallback. The error branch below
                    // prefers user_message over error and shows nothing when both are null.
                    ToastUtil.INSTANCE.showRes(StringIds.connectionFailedMessage, null)
                }
                is BadgeAccessViewModel.AccessResult.Error -> {
                    (result.apiError.user_message ?: result.apiError.error)?.let { ToastUtil.INSTANCE.show(it, null) }
                }
            }
        }
    }


    /**
     * Only defers to the interface default.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }
}
