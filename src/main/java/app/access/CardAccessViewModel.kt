/*
 * Routes card-access screen actions for one card format. Wallet actions go to SharryAccess under
 * the format's cardProvider, and card-type selection goes to the badge repository. requestAccess
 * runs the user use case for the signed-in name, marking userState on success and showing a toast
 * on failure.
 */
package app.access

import access.card.state.WalletCardAction
import access.cards.AccessCardsViewModel
import access.cards.AccessRoleListRepository
import access.cards.AccessStatusViewModel
import access.cards.AvailableCardsRepository
import access.cards.CardFormatViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.access.badge.GetUserUseCase
import app.model.ShareRequestStatus
import app.repository.SignedInUserRepository
import app.res2.StringIds
import app.settings.SettingsRepository
import app.util.ToastUtil
import app.work.CoroutineLauncher
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.component_access.domain.entity.AccessCardType
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CardAccessViewModel(
    val cardFormat: CardFormatNewJson,
    private val signInUserRepository: SignedInUserRepository,
    private val accessRoleRepository: AccessRoleListRepository,
    settingsRepository: SettingsRepository,
    cardFormatRepository: CardFormatViewModel,
    val accessMessageRepository: AccessStatusViewModel,
    private val availableCardsRepository: AvailableCardsRepository,
    private val singleBadgeMessageRepository: AccessCardsViewModel,
    private val accessPermissionRequestUseCase: GetUserUseCase
) : ViewModel() {

    lateinit var cardTypes: androidx.lifecycle.LiveData<*>
        private set

    lateinit var cardTypeNames: androidx.lifecycle.LiveData<*>
        private set
    lateinit var accessMessages: androidx.lifecycle.LiveData<*>
        private set
    lateinit var permissionState: androidx.lifecycle.LiveData<*>
        private set
    /**
     * The success callback copies the current user into this, so its value has to be set before
     * requestAccess succeeds.
     */
    var userState: MutableLiveData<User?> = MutableLiveData()
        private set

    /**
     * Both streams are fetched once while the view model is constructed, so the repositories must
     * be usable by then.
     */
    private val singleBadgeMessageState = singleBadgeMessageRepository.getSelectedBadgeLiveData()

    private val accessRoleState = accessRoleRepository.getAccessRoles()

    /**
     * Passes the given badge id to SharryAccess as an activate action, addressed by this format's
     * cardProvider.
     */
    fun activateBadge(badgedId: String) {
        SharryAccess.performAccessWalletAction(cardFormat.cardProvider, WalletCardAction.ActivateWalletCard(badgedId))
    }

    /**
     * Sends a check action for the same provider; reset calls this last, after both retries.
     */
    fun triggerAccess() {
        SharryAccess.performAccessWalletAction(
            cardFormat.cardProvider,
            WalletCardAction.CheckWalletCard
        )
    }

    fun selectCardType(cardType: AccessCardType) {
        // Runs on the IO dispatcher inside viewModelScope, so the selection is cancelled if the
        // view model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            // The badge is chosen by the runtime class of cardType, so two instances of one class
            // select the same badge.
            singleBadgeMessageRepository.selectBadge(cardType.javaClass.kotlin)
        }
    }

    fun requestAccess() {
        // Reading userName once into a local gives a stable value; with nobody signed in, the
        // method returns without making any request.
        when (val userName = signInUserRepository.userName) {
            null -> return
            else -> {
                accessPermissionRequestUseCase.execute(GetUserUseCase.GetUserInput(userName)) { result ->
                    when (result) {
                        is GetUserUseCase.GetUserResult.GetUserSuccess -> {
                            // If userState still holds null, the safe call leaves it null, so the
                            // status change is lost.
                            CoroutineLauncher.launch {
                                // Marks the user's share request as sent
                                userState.value = userState.value?.copy(virtualCardRequestStatus = ShareRequestStatus.SEND)
                            }
                        }
                        is GetUserUseCase.GetUserResult.GetUserError -> {
                            // Errors without a user_message show no toast.
                            result.apiError.user_message?.let {
                                ToastUtil.INSTANCE.show(it, null)
                            }
                        }
                        is GetUserUseCase.GetUserResult.GetUserConnectionFailed -> {
                            // Connection failures show a fixed string resource instead of a server
                            // message.
                            ToastUtil.INSTANCE.showRes(StringIds.connectionFailedMessage, null)
                        }
                    }
                }
            }
        }
    }

    fun reset() {
        availableCardsRepository.retry()
        accessRoleRepository.retry()
        triggerAccess()
    }
}
