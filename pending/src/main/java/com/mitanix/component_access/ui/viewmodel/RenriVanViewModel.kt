/*
 * Exposes one badge from the access card list, picked by the id passed in, together with the
 * signed-in user, a photo, access roles, badge messages and two settings flags. Settings and the
 * SharryAccess card lists are mapped into derived LiveData. canUseCardFlow combines the selected
 * badge with whether the API list holds an active virtual badge, gated by the card-enabled
 * setting. That flow only reads cardEnabled's current value, so init keeps cardEnabled and the
 * other sources observed for the ViewModel's whole life, and onCleared removes those observers.
 */
package com.mitanix.component_access.ui.viewmodel

import access.card.state.BadgeType
import access.card.state.CardState
import access.cards.AccessCardsViewModel
import access.cards.AccessRoleListRepository
import access.cards.UserPhotoRepository
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.repository.SignedInUserStore
import app.res2.AppDimens
import app.settings.SettingsRepository
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_access.domain.entity.AccessCardType
import com.mitanix.component_settings.domain.entity.Settings
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.BadgeDataJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RenriVanViewModel(
    renriVanId: String,
    signInUserRepository: SignedInUserStore,
    acsUserPhotoRepository: UserPhotoRepository,
    accessRoleRepository: AccessRoleListRepository,
    private val singleBadgeMessageRepository: AccessCardsViewModel,
    settingsRepository: SettingsRepository,
    ) : ViewModel(), ProgressViewModel {

    override val progressData: MutableLiveData<Boolean> = MutableLiveData(false)

    val userLiveData = signInUserRepository.signedInUser

    /**
     * Null when the list is null or no badge has the given id; with duplicate ids the first match
     * wins.
     */
    val selectedCard = SharryAccess.renriVanList.map(BadgeByIdFinder(renriVanId)::findBadgeById)

    /**
     * Null while the API list is null; otherwise true only if some virtual badge in it is active.
     */
    private val apiCardList = SharryAccess.cardListFromApi.map(ActiveVirtualBadgeFinder::hasActiveVirtualBadge)

    val accessRole = accessRoleRepository.accessRoles

    /**
     * Only the current value is read here, once at construction, so later photo updates do not
     * reach the photo field.
     */
    private val image= acsUserPhotoRepository.userPhoto.value

    // Falls back to the signed-in user's photo when no ACS photo is available
    val photo: MutableLiveData<Pair<Image?, Int?>> = MutableLiveData(Pair(image?: userLiveData.value?.photo, AppDimens.IND))


    private val cardEnabled = settingsRepository.settings.map(CardEnabledExtractor::getCardEnabled)

    val badgeMessage = singleBadgeMessageRepository.selectedBadgeLiveData

    /**
     * Recomputes only when the selected badge or the API result changes; a change to cardEnabled
     * alone does not trigger it, and the value stays null until the flow is first collected.
     * Example: setting on and selected badge inactive gives true; setting on, badge active and no
     * active virtual badge gives false; setting off always gives false.
     */
    val canUseCardFlow = combine(
        selectedCard.asFlow().distinctUntilChanged(),
        apiCardList.asFlow().distinctUntilChanged()
    ) { selectedCard: BadgeDataJson?, cardListFromApiActiveVirtual: Boolean? ->
       cardEnabled.value == true && (selectedCard?.state == CardState.inactive || cardListFromApiActiveVirtual == true)
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    val printEnabled = settingsRepository.settings.map(PrintEnabledExtractor::getPrintEnabled)

    private val settingsLiveData = settingsRepository.settings
    private val apiCardListObserver = Observer<Boolean?>(BooleanChangeIgnorer::ignoreValue)
    private val cardEnabledObserver = Observer<Boolean?>(BooleanSourceIgnorer::ignoreValue)
    private val settingsObserver = Observer<Settings?>(SettingsChangeIgnorer::ignoreValue)

    /**
     * A mapped LiveData only updates its value while observed, so without these observers
     * cardEnabled.value would stay null and canUseCardFlow would always yield false.
     */
    init {
        // Keep these sources active without reacting to their values
        apiCardList.observeForever(apiCardListObserver)
        cardEnabled.observeForever(cardEnabledObserver)
        settingsLiveData.observeForever(settingsObserver)
    }

    /**
     * observeForever is not tied to a lifecycle, so these three observers must be removed here or
     * they would keep this ViewModel referenced after it is cleared.
     */
    override fun onCleared() {
        apiCardList.removeObserver(apiCardListObserver)
        cardEnabled.removeObserver(cardEnabledObserver)
        settingsLiveData.removeObserver(settingsObserver)
        super.onCleared()
    }

    /**
     * Passes the KClass of the given card type rather than the instance, and runs on the IO
     * dispatcher.
     */
    fun sendCardType(cardType: AccessCardType) {
        viewModelScope.launch(Dispatchers.IO) {
            singleBadgeMessageRepository.selectBadge(cardType::class)
        }
    }


    override fun onResume(owner: LifecycleOwner) {
        super<ProgressViewModel>.onResume(owner)
    }

    private class BadgeByIdFinder(private val renriVanId: String) {
        fun findBadgeById(badgeDataJsonList: List<BadgeDataJson>?): BadgeDataJson? {
            return badgeDataJsonList?.firstOrNull { badgeDataJson ->
                badgeDataJson.id == renriVanId
            }
        }
    }

    private object CardEnabledExtractor {
        fun getCardEnabled(settings: Settings): Boolean {
            return settings.isAccessFlagB
        }
    }

    private object PrintEnabledExtractor {
        fun getPrintEnabled(settings: Settings): Boolean {
            return settings.isAccessFlag
        }
    }

    private object ActiveVirtualBadgeFinder {
        /**
         * Example: null gives null, a list with no virtual badges gives false, and one active
         * virtual badge among inactive ones gives true.
         */
        fun hasActiveVirtualBadge(list: List<BadgeDataJson>?): Boolean? {
            return list?.let {
                list.filter { badgeDataJson -> badgeDataJson.type == BadgeType.virtual }
            }?.let {
                if (it.isNotEmpty()) {
                    it.any { badgeDataJson ->
                        badgeDataJson.state == CardState.active
                    }
                } else {
                    false
                }
            }
        }
    }

    /**
     * This and the next two objects are empty callbacks that exist only so the sources in init
     * have an observer attached.
     */
    private object BooleanChangeIgnorer {
        fun ignoreValue(value: Boolean?) {
        }
    }

    private object BooleanSourceIgnorer {
        fun ignoreValue(value: Boolean?) {
        }
    }

    private object SettingsChangeIgnorer {
        fun ignoreValue(settings: Settings?) {
        }
    }


}
