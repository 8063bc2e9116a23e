package access.cards

import androidx.lifecycle.MutableLiveData
import app.store.SingleEventLiveData
import access.card.state.CardState
import com.mitanix.component_access.domain.entity.AccessCardType
import com.mitanix.library_access.SharryAccess
import kotlin.reflect.KClass

/**
 * The kind of access card in use (the single-badge toggle): the wallet card when it is active, else
 * the virtual card when it is active, else the plastic card. [refreshCardType] reads it again from
 * the access library's cards.
 */
class AccessCardsViewModel {

    val liveData = MutableLiveData<KClass<out AccessCardType>?>()

    /** Each refresh's card kind, once per observer. */
    val cardTypeLiveData = SingleEventLiveData()

    /** The card kind the card pager turns to. */
    val selectedCardTypeLiveData = SingleEventLiveData()

    fun getSelectedBadgeLiveData(): SingleEventLiveData = selectedCardTypeLiveData

    fun refreshCardType() {
        val type = when {
            SharryAccess.walletCardList.value?.firstOrNull()?.state == CardState.active -> AccessCardType.Wallet::class
            SharryAccess.virtualCardList.value?.firstOrNull()?.state == CardState.active -> AccessCardType.Virtual::class
            else -> AccessCardType.Plastic::class
        }
        liveData.postValue(type)
        cardTypeLiveData.postValue(type)
        selectedCardTypeLiveData.postValue(type)
    }
}
