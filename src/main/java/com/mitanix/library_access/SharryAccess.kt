/*
 * Holds the process-wide state of the mobile access library: configuration, notification and
 * dialog resources, card format caches, the badge list and card state trackers. initAccessLibrary
 * stores its dependencies and then sends InitAccess to every configured provider. Later commands
 * go through performAccessAction or performAccessWalletAction, which drop them until setup is done
 * and the feature flag is on. The badge list is cached in SharedPreferences, read once into
 * cardListFromApi, and split by three filtered LiveData views. sharedPreferences must be set
 * before cardListFromApi is first read, and accessConfig must be set before isCardRevoking is
 * first read.
 */
package com.mitanix.library_access

import access.sdk.AccessSdkApi
import app.config.FeatureFlags
import cache.BadgeCacheMapper
import app.log.Logger
import access.card.state.AccessCommand
import access.card.state.AccessConfig
import access.card.state.AccessProvider
import access.card.state.BadgeSubtype
import access.card.state.BadgeType
import access.card.state.CardState
import access.card.state.KibanaMessageCallback
import access.card.state.ProviderConfig
import access.card.state.UserMessageSource
import access.card.state.WalletCardAction
import access.timing.UtilsKt.minutesToMillis
import access.timing.UtilsKt.secondsToMillis
import android.content.SharedPreferences
import androidx.annotation.Keep
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.logging.LogLevel
import com.mitanix.library_access.data.json.response.BadgeDataJson
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import com.mitanix.library_logger.entity.KibanaMessageType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Timer
import java.util.TimerTask
import kotlin.properties.Delegates

@Keep
object SharryAccess {

    /**
     * User email callback
     */
    lateinit var userEmailCallback: () -> String?

    /**
     * User UUID callback
     */
    lateinit var userUuidCallback: () -> String?

    /**
     * Application name, channel id and icon used for notifications
     */
    lateinit var appName: String
    lateinit var channelId: String
    /**
     * Reading any Delegates.notNull property before initAccessLibrary assigns it throws
     * IllegalStateException.
     */
    var notificationIconDrawableRes by Delegates.notNull<Int>()
    var notificationMessageRes by Delegates.notNull<Int>()

    /**
     * Strings used in Biometric authentication dialog
     */
    var brivoBiometricDialogTitleMessageRes: Int by Delegates.notNull()
    var brivoBiometricDialogMessageMessageRes: Int by Delegates.notNull()
    var brivoBiometricDialogDescriptionMessageRes: Int by Delegates.notNull()
    var brivoBiometricDialogCancelMessageRes: Int by Delegates.notNull()

    /**
     * Stays null until initAccessLibrary runs, unlike the non-null resource ids above.
     */
    var openDoorStringRes: Int? = null

    /**
     * Kibana main Logging
     */
    private var logCallback: KibanaMessageCallback by Delegates.notNull()

    val userMessage = UserMessageSource()

    /**
     * Config with Providers
     */
    lateinit var accessConfig: AccessConfig

    /**
     * SDK public API use by app
     */
    lateinit var accessApiInstance: AccessSdkApi

    /**
     * Application activity callback
     */
    lateinit var activityCallback: () -> Unit

    /**
     * User card format cache
     */
    private var cardFormats: List<CardFormatNewJson>? = null

    /**
     * Other site card format cache
     */
    private var otherSiteCardFormats: List<CardFormatNewJson>? = null

    /**
     * User badge list cache
     */
    val cardListFromApi: MutableLiveData<List<BadgeDataJson>?> by lazy {
        // Runs once, on first access; if sharedPreferences is not yet set, loadBadgesCache catches
        // the exception and the list starts as null, and it is not read again later.
        MutableLiveData(loadBadgesCache())
    }

    /**
     * Virtual cards of the Google Wallet subtype
     */
    val walletCardList: LiveData<List<BadgeDataJson>?> by lazy {
        // The mapped LiveData recomputes only while it has an observer; a null source list maps to
        // null rather than to an empty list.
        cardListFromApi.map {
            it?.filter { card ->
                card.type == BadgeType.virtual && card.subtype == BadgeSubtype.google_wallet
            }
        }
    }

    /**
     * Virtual cards of the default subtype
     */
    val virtualCardList: LiveData<List<BadgeDataJson>?> by lazy {
        cardListFromApi.map {
            it?.filter { card ->
                card.type == BadgeType.virtual && card.subtype == BadgeSubtype.default
            }
        }
    }

    /**
     * Eligible plastic cards only, not extra
     */
    val renriVanList: LiveData<List<BadgeDataJson>?> by lazy {
        // A plastic card is kept only when its state is inactive or active and its cards list is
        // non-null and non-empty.
        cardListFromApi.map {
            it?.filter { card ->
                card.type == BadgeType.plastic &&
                    card.state in listOf(CardState.inactive, CardState.active) &&
                    card.cards.isNullOrEmpty().not()
            }
        }
    }

    /**
     * StateFlow skips values equal to the current one, so posting the data object Started twice in
     * a row emits only once.
     */
    private val _openingEvent = MutableStateFlow<OpeningEvent?>(null)
    val openingEvent = _openingEvent.asStateFlow()

    /**
     * Logging
     */
    val sampleLogging = UserMessageSource()

    /**
     * Access flags
     */

    val isCardRevoking: MutableLiveData<ProviderConfig> by lazy {
        // The delay is 30 seconds when the first configured provider is hid and 15 seconds
        // otherwise; first() throws if the providers list is empty.
        createCardStateLiveData(secondsToMillis(if (accessConfig.providers.first() == AccessProvider.hid) 30 else 15)) { cardProviderConfig ->
            cardProviderConfig.provider?.let { performAccessAction(it, AccessCommand.CheckCard) }
        }
    }

    val isCardActivating: MutableLiveData<ProviderConfig> by lazy {
        createCardStateLiveData(secondsToMillis(30)) { cardProviderConfig ->
            cardProviderConfig.provider?.let { performAccessAction(it, AccessCommand.CheckCard) }
        }
    }

    val isWalletCardIssuing: MutableLiveData<ProviderConfig> by lazy {
        // Wallet issuing waits two minutes before running CheckWalletCard, longer than the card
        // delays.
        createCardStateLiveData(minutesToMillis(2)) { cardProviderConfig ->
            cardProviderConfig.provider?.let { performAccessWalletAction(it, WalletCardAction.CheckWalletCard) }
        }
    }

    val isWalletCardRevoking: MutableLiveData<ProviderConfig> by lazy {
        createCardStateLiveData(secondsToMillis(30)) { cardProviderConfig ->
            cardProviderConfig.provider?.let { performAccessWalletAction(it, WalletCardAction.CheckWalletCard) }
        }
    }

    /**
     * User card PIN
     */
    var userCardPin: String? = null

    /**
     * Preferences holding the badge list cache
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * BadgeList Cache
     */
    private const val badgeListCache = "badge_list_cache"

    /**
     * Each LiveData runs a three-step chain: posting BaseProviderConfig(p, id) starts a timer,
     * which after timeDelay posts CustomProviderConfig(p, id); the observer turns that into
     * DefaultProviderConfig(p, id), which triggers finalEvent. For example, with a 30000 ms delay,
     * CheckCard runs about 30 seconds after the Base value is set. observeForever must be called
     * on the main thread, so the lazy property must first be read there.
     */
    private fun createCardStateLiveData(timeDelay: Long, finalEvent: (ProviderConfig) -> Unit) = MutableLiveData<ProviderConfig>().also { liveData ->
        liveData.observeForever { cardProviderConfig ->
            when (cardProviderConfig) {
                is ProviderConfig.BaseProviderConfig -> {
                    // Each Base value starts a new Timer, so two Base values in quick succession
                    // lead to two later Custom posts.
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            // postValue is used because TimerTask runs on the timer's own thread,
                            // and postValue hands the value to the main thread.
                            liveData.postValue(
                                ProviderConfig.CustomProviderConfig(
                                    cardProviderConfig.provider,
                                    cardProviderConfig.cardFormatId
                                )
                            )
                        }
                    }, timeDelay)
                }

                is ProviderConfig.CustomProviderConfig -> {
                    liveData.postValue(
                        ProviderConfig.DefaultProviderConfig(
                            cardProviderConfig.provider,
                            cardProviderConfig.cardFormatId
                        )
                    )
                }

                is ProviderConfig.DefaultProviderConfig -> {
                    // A null provider in the config makes finalEvent do nothing.
                    finalEvent(cardProviderConfig)
                }
            }
        }
    }

    fun cardFormatsForProvider(cardProvider: AccessProvider): List<CardFormatNewJson>? {
        // Returns null whenever cardFormats is null, even if otherSiteCardFormats has matching
        // entries.
        val allCardFormats = cardFormats?.filter { it.cardProvider == cardProvider }
        return cardFormats?.let {
            // union keeps the user formats first and drops equal duplicates; for example, user [A,
            // B] and other [B, C] give [A, B, C].
            allCardFormats?.union(
                otherSiteCardFormats?.filter { card -> card.cardProvider == cardProvider } ?: emptyList()
            )?.toList()
        }
    }

    fun destroy() {
        // Calling destroy before initAccessLibrary does nothing instead of throwing.
        if (isAccessConfigInitialized()) {
            for (provider in accessConfig.providers) {
                provider.accessManager.destroy()
            }
        }
    }

    fun initAccessLibrary(
        accessSdkApi: AccessSdkApi,
        accessConfig: AccessConfig,
        logCallback: KibanaMessageCallback,
        sharedPreferences: SharedPreferences,
        appName: String,
        channelId: String,
        notificationIconDrawableRes: Int,
        openDoorStringRes: Int,
        notificationMessageRes: Int,
        brivoBiometricDialogTitleMessageRes: Int,
        brivoBiometricDialogMessageMessageRes: Int,
        brivoBiometricDialogDescriptionMessageRes: Int,
        brivoBiometricDialogCancelMessageRes: Int,
        userUuidCallback: () -> String?,
        userEmailCallback: () -> String?
    ) {
        // These assignments come before the loop because performAccessAction checks that
        // accessConfig and accessApiInstance are initialized.
        this.logCallback = logCallback
        this.accessConfig = accessConfig
        accessApiInstance = accessSdkApi
        this.sharedPreferences = sharedPreferences
        this.userUuidCallback = userUuidCallback
        this.userEmailCallback = userEmailCallback
        this.appName = appName
        this.channelId = channelId
        this.notificationIconDrawableRes = notificationIconDrawableRes
        this.notificationMessageRes = notificationMessageRes
        this.brivoBiometricDialogTitleMessageRes = brivoBiometricDialogTitleMessageRes
        this.brivoBiometricDialogMessageMessageRes = brivoBiometricDialogMessageMessageRes
        this.brivoBiometricDialogDescriptionMessageRes = brivoBiometricDialogDescriptionMessageRes
        this.brivoBiometricDialogCancelMessageRes = brivoBiometricDialogCancelMessageRes
        this.openDoorStringRes = openDoorStringRes
        // InitAccess goes through performAccessAction, so when the feature flag is off, no
        // provider is initialized here.
        for (provider in accessConfig.providers) {
            performAccessAction(provider, AccessCommand.InitAccess)
        }
    }

    /**
     * Lets the badge cache be read or written without a full initAccessLibrary call.
     */
    fun initSharedPreferences(sharedPreferences: SharedPreferences) {
        this.sharedPreferences = sharedPreferences
    }

    fun isAccessConfigInitialized() = this::accessConfig.isInitialized

    /**
     * A decode failure on any one entry turns the whole result into null, not a partial list.
     */
    fun loadBadgesCache(): List<BadgeDataJson>? = try {
        sharedPreferences.getStringSet(badgeListCache, null)
            ?.map { BadgeCacheMapper.decode(it) }
    } catch (e: Exception) {
        null
    }

    /**
     * Because this is a member extension, callers need SharryAccess in scope. It writes the same
     * message to sampleLogging, the debug logger and logCallback, and it throws if used before
     * initAccessLibrary.
     */
    fun AccessProvider.logAction(logLevel: LogLevel, kibanaMessage: KibanaMessageType, logMessage: String) {
        sampleLogging.post(
            message = "${this.name}/${logLevel.name}: $logMessage"
        )
        Logger.getInstance().debug("${this.name} / ${logLevel.name}: $logMessage")
        logCallback.log(logLevel, kibanaMessage, logMessage)
    }

    fun onOpeningEventReceived(openingEvent: OpeningEvent) {
        // Setting value is safe from any thread; an equal event is not emitted again.
        _openingEvent.value = openingEvent
    }

    fun performAccessAction(provider: AccessProvider, accessAction: AccessCommand) {
        // Calls made before initAccessLibrary, or while mobile access is off in this build, are
        // silently dropped.
        if (isAccessConfigInitialized() && this@SharryAccess::accessApiInstance.isInitialized && FeatureFlags.isEnabled()) {
            // The handler runs right away, on the caller's thread.
            accessAction.handler(provider.accessManager)
        }
    }

    fun performAccessWalletAction(provider: AccessProvider, accessAction: WalletCardAction) {
        if (isAccessConfigInitialized() && this@SharryAccess::accessApiInstance.isInitialized && FeatureFlags.isEnabled()) {
            // Uses the same checks as performAccessAction, but applies the block to the provider's
            // wallet manager.
            accessAction.block(provider.accessWalletManager)
        }
    }

    fun removeBadgesCache() {
        // commit = false uses apply, so the removal is written to disk in the background.
        sharedPreferences.edit(commit = false) {
            remove(badgeListCache)
        }
    }

    /**
     * Caches the encoded badge list
     */
    fun saveBadgesCache(badges: List<BadgeDataJson>?) {
        sharedPreferences.edit(commit = false) {
            // Passing null badges removes the key. Because the entries are stored as a set,
            // identical encodings merge into one and the order may differ when loaded.
            putStringSet(badgeListCache, badges?.map { BadgeCacheMapper.encode(it) }?.toSet())
        }
    }

    fun setCardFormats(cardFormats: List<CardFormatNewJson>) {
        // Stores the given list reference, so later changes the caller makes to a mutable list
        // show up in cardFormatsForProvider.
        this.cardFormats = cardFormats
    }

    fun setOtherSiteCardFormats(cardFormats: List<CardFormatNewJson>) {
        this.otherSiteCardFormats = cardFormats
    }

    /**
     * Started is the only event type, so openingEvent can only go from null to Started.
     */
    sealed class OpeningEvent {
        data object Started : OpeningEvent()
    }

}
