/*
 * Loads card formats for the signed-in user through the access SDK into a list view model whose
 * parent keeps it under prefsKey. The list that getList returns comes only from the current-site
 * request. Formats for all other cached sites are posted to cardFormats instead. The identity
 * codec keeps the JSON objects unchanged, and the companion extensions narrow a list to virtual
 * formats for one provider group.
 */
package access.cards

import access.sdk.AccessSdkApi
import androidx.lifecycle.MutableLiveData
import api.result.handleSuccessOnly
import app.App
import app.repository.SignedInUserStore
import app.repository.SiteRepository
import app.store.PersistedListViewModel
import codec.Codec
import com.mitanix.baseapp.domain.entity.Site
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.CardFormatNewJson

// -------------------------------------------------------------------------------------------------
// Card formats
// -------------------------------------------------------------------------------------------------
class CardFormatViewModel(
    private val accessSdkApi: AccessSdkApi,
    private val signedInUserRepository: SignedInUserStore,
    private val sitesRepository: SiteRepository
) :
    PersistedListViewModel<CardFormatNewJson, CardFormatNewJson>(
        IdentityJsonMapper,
        CardFormatNewJson::class.java
    ) {
    private val formatTag = "CardFormat"

    val cardFormats = MutableLiveData<List<CardFormatNewJson>>()
    /**
     * The persisted list is always stored under the fixed key held in formatTag.
     */
    override val prefsKey: String get() {
        return formatTag
    }

    init {
        // Keeps the live data active without a lifecycle owner
        cardFormats.observeForever {  }
    }

    /**
     * Returns null when the access config is not initialized, no user name is stored, or the
     * current-site request does not succeed, because cardFormatList is only set inside the success
     * callback.
     */
    override fun getList(): MutableList<CardFormatNewJson>? {
        var cardFormatList: MutableList<CardFormatNewJson>? = null
        if (SharryAccess.isAccessConfigInitialized()) {
            val user = signedInUserRepository.userName
            if (user != null) {
                // A null current site id sends null instead of a one-element site list.
                accessSdkApi.getCardFormats(
                    user,
                    App.instance.currentSiteId?.let { listOf(it) }
                ).handleSuccessOnly { cardFormatResponse ->
                    cardFormatList = cardFormatResponse.toMutableList()
                }
                (sitesRepository.liveData.value as List<Site>?)?.filter { it.id != App.instance.currentSiteId }
                    ?.takeIf { it.isNotEmpty() }
                    ?.map {
                        it.id
                    }?.let {
                        // Runs only when the cached site list holds at least one site other than
                        // the current one; for example, with sites 1, 2 and 3 and current site 2,
                        // formats are requested for 1 and 3 and posted to cardFormats, leaving the
                        // returned list unchanged.
                        accessSdkApi.getCardFormats(
                            user,
                            it
                        ).handleSuccessOnly { cardFormatResponse ->
                            cardFormats.postValue(cardFormatResponse)
                        }
                    }
            }
        }
        return cardFormatList
    }

    /**
     * Stored and exposed types are the same, so both directions return their argument as is.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    object IdentityJsonMapper : Codec<CardFormatNewJson, CardFormatNewJson> {
        override fun encode(json: CardFormatNewJson): CardFormatNewJson {
            return json
        }

        override fun decode(entity: CardFormatNewJson): CardFormatNewJson {
            return entity
        }
    }

    companion object {
        /**
         * Keeps formats whose provider is in the non-wallet set and whose type equals lowercase
         * "virtual", so a type written as "VIRTUAL" does not match.
         */
        fun List<CardFormatNewJson>.filterVirtualBySupportedProviders(): List<CardFormatNewJson> {
            return filter { cardFormat ->
                cardFormat.cardProvider in SignedInUserStore.nonWalletProviders
                        && cardFormat.type == "VIRTUAL".lowercase()
            }
        }

        /**
         * Uses the same type test as above, but checks the provider against the wallet set.
         */
        fun List<CardFormatNewJson>.filterVirtualByAlternateProviders(): List<CardFormatNewJson> {
            return filter { cardFormat ->
                cardFormat.cardProvider in SignedInUserStore.walletProviders
                        && cardFormat.type == "VIRTUAL".lowercase()
            }
        }
    }
}
