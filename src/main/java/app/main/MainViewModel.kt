/*
 * Gathers main-screen state from the access, site, settings and user stores and reacts to launch
 * intents. It exposes their live data and derives menu visibility from the current menu id. Before
 * a callback runs, refreshTokenAndRun may swap the stored refresh token for a new token, and it
 * sets loadingState around the request. handleIntent may change the default site from a "siteIds"
 * extra. It then opens SSO login or the tutorial, logs analytics after a delay, or opens doors,
 * depending on the intent data and the auth state.
 */
package app.main

import access.card.state.AccessCommand
import analytics.logAction
import analytics.logWidgetIntent
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import app.network.api.MainApi
import app.App
import access.cards.AccessStatusViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.R
import com.mitanix.baseapp.data.json.request.RefreshTokenRequestJson
import com.mitanix.baseapp.data.json.response.RefreshTokenResponseJson
import com.mitanix.baseapp.domain.entity.Site
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.library_access.SharryAccess
import app.work.DateTimeUtils
import app.analytics.events2.ContentScreenEvent
import app.analytics.events2.DashboardEvent
import app.analytics.events2.NavigationEvent
import app.home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.CompletionState
import app.model.ScreenTab
import app.model.UserStatus
import app.navigation.ActivityNavigator
import api.result.ApiResponseHandler
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.repository.SiteRepository
import app.result.Result
import app.settings.SettingsRepository
import access.timing.UtilsKt.secondsToMillis
import tracking.AnalyticsHolder
import app.util.ToastUtil

class MainViewModel(
    val appStateRepository: AppStateRepository,
    val activityNavigator: ActivityNavigator,
    val firebaseAnalytics: FirebaseAnalytics,
    private val baseAuthApi: MainApi,
    private val accessMessageRepository: AccessStatusViewModel,
    private val settingsRepository: SettingsRepository,
    private val signedInUserRepository: SignedInUserStore,
    private val sitesRepository: SiteRepository,
    menuItemRepository: HomeViewModel,
) : ViewModel() {

    /**
     * Id of the selected destination. It starts as null, which makes menuVisible false.
     */
    val menuIdState = MutableLiveData<Int?>(null)

    /**
     * True only when the id is one of these six bottom-navigation destinations. Any other id, or
     * null, hides the menu.
     */
    val menuVisible = this.menuIdState.map { menuId ->
        listOf(
            R.id.bottom_navigation_home,
            R.id.bottom_navigation_amenities,
            R.id.bottom_navigation_about,
            R.id.bottom_navigation_profile,
            R.id.bottom_navigation_alerts,
            R.id.bottom_navigation_destinations
        ).contains(menuId)
    }

    val accessMessages = this.accessMessageRepository.nfcPaymentEvent

    fun setAccessMessageVisible(visible: Boolean) {
        // postValue lets callers use this from any thread. The value is delivered to observers
        // asynchronously.
        accessMessageRepository.refreshRequestedLive.postValue(visible)
    }

    val startUpdateEvent = this.accessMessageRepository.refreshEvent

    val sites = this.sitesRepository.siteCache

    val menuItems = menuItemRepository.menuItems

    val settings = settingsRepository.valueState

    val userMessage = SharryAccess.userMessage

    val signedInUser = signedInUserRepository.signedInUser

    /**
     * Has no value at first. It is posted true only when a refresh request starts, and false after
     * every callback run through runAfterLoading.
     */
    val loadingState = MutableLiveData<Boolean>()

    /** Loads the sites, the site settings and the signed-in user again (AppActivity.initViews). */
    fun refresh() {
        sitesRepository.fetch()
        settingsRepository.fetch()
        signedInUserRepository.fetch()
    }

    /**
     * Runs the block on the main thread and then posts false. Paths that never posted true still
     * post false.
     */
    private fun runAfterLoading(block: () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            block()
            loadingState.postValue(false)
        }
    }

    /**
     * Every path runs the callback exactly once: no refresh token, the expiry skip, success, error
     * response and failure.
     */
    fun refreshTokenAndRun(callback: () -> Unit) {
        val token = appStateRepository.currentState.apiToken
        val refreshToken = token?.refreshToken
        val tokenExpires = token?.expires?.let { DateTimeUtils.parseDateTime2(it) }
        if (refreshToken == null || refreshToken.isBlank()) {
            runAfterLoading(callback)
            return
        }
        // Skips the refresh when the parsed expiry plus 48 hours is not after now. For example, an
        // expiry three days ago gives one day ago, so the callback runs at once. A missing or
        // unparseable expiry leaves tokenExpires null, and the refresh is attempted.
        if(tokenExpires != null && tokenExpires.plusHours(48)?.isAfterNow != true) {
            runAfterLoading(callback)
            return
        }

        val requestData = RefreshTokenRequestJson(App.instance.clientId, refreshToken)
        // The request runs on the IO dispatcher, so loadingState must use postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(true)

            ApiResponseHandler.handleWithFailure(baseAuthApi.refreshToken(requestData),
                { response ->
                    val data = response.body() as RefreshTokenResponseJson?
                    data?.let {
                        // The current state is copied with only the token replaced, so other state
                        // fields are kept. A null body leaves the state as it was, but the
                        // callback still runs.
                        val apiToken = Token(it.access_token, it.refresh_token, it.expires)
                        appStateRepository.updateState(appStateRepository.currentState.copy(
                            apiToken = apiToken
                        ))
                    }
                    runAfterLoading(callback)
                }, error = {
                    runAfterLoading(callback)
                }, failure = {
                    runAfterLoading(callback)
                })
        }


    }

    fun clearAccessMessage() {
        accessMessageRepository.requestRefresh()
    }

    fun handleIntent(intent: Intent?) {
        firebaseAnalytics.logWidgetIntent(intent)

        val extras = intent?.extras
        if (extras != null) {
            // The extra is a comma-separated list of site ids. It is split without trimming, so
            // each piece is compared exactly as written.
            val siteIdsParam = extras.getString("siteIds")
            if (siteIdsParam != null ) {
                val siteIds = siteIdsParam.split(",")
                // The default site changes only when the current site is not listed. It takes the
                // first listed id that matches a loaded site: "7,3" with loaded sites 3 and 9
                // picks 3. If the site list is null, an empty list is used and nothing changes.
                if (!siteIds.contains(App.instance.currentSiteId)) {
                    val siteId = siteIds.firstOrNull { it in (sitesRepository.liveData.value as List<Site>? ?: listOf()).map {
                        site -> site.id
                    } }
                    if (siteId != null) {
                        val site = (sitesRepository.liveData.value as List<Site>? ?: listOf()).find { it.id == siteId }
                        if (site != null) {
                            sitesRepository.setDefaultSite(site)
                            ToastUtil.INSTANCE.show(App.instance.getString(R.string.default_site_changed, site.name), null)
                        }
                    }
                }
            }
        }

        // The last path segment is passed as the SSO provider, but only when it is non-empty.
        // Otherwise the later branches are tried.
        if(intent?.data?.host == "sso-login" && intent.data?.pathSegments?.lastOrNull()?.isNotEmpty() == true
        ) {
            navigateToSsoLogin(intent.data?.pathSegments?.lastOrNull())
        } else if(intent?.data?.host == "OpenMenu") {
            viewModelScope.launch(Dispatchers.Main) {
                // Waits two seconds on the main thread before logging, and is cancelled with
                // viewModelScope.
                delay(secondsToMillis(2))
                AnalyticsHolder.INSTANCE.logDefault()
            }
        } else if (listOf(
                UserStatus.DEFAULT,
                UserStatus.ANONYMOUS
            ).contains(appStateRepository.currentState.authState)
        ) {
            // For default or anonymous users the tutorial state decides the route: DEFAULT opens
            // the tutorial, FINISHED opens login, and any other state does nothing.
            when (appStateRepository.currentState.tutorialState) {
                CompletionState.DEFAULT -> activityNavigator.openTutorial()
                CompletionState.FINISHED -> navigateToSsoLogin()
                else -> {}
            }
        } else {
            when (intent?.action) {
                "action_open_door" -> {
                    // Signed-in users whose intent action is "action_open_door" send OpenDoor to
                    // every linked provider, in list order.
                    SignedInUserStore.linkedProviders.forEach {
                        SharryAccess.performAccessAction(
                            it,
                            AccessCommand.OpenDoor
                        )
                    }
                }
            }
        }
    }

    fun navigateToSsoLogin(ssoProvider : String?= null) {
        activityNavigator.openLogin(ssoProvider)
    }

    fun trackNavigation(destination: NavDestination) {
        firebaseAnalytics.logAction(
            Result.Success.INSTANCE,
            null,
            NavigationEvent.NavigationTap,
            DashboardEvent.Dashboard,
            ContentScreenEvent.ContentScreen,
            when(destination.id) {
                // Only these three ids get their own tab. Every other destination, including home,
                // alerts and destinations, is logged as HomeScreen.
                R.id.bottom_navigation_about -> ScreenTab.AboutScreen.INSTANCE
                R.id.bottom_navigation_profile -> ScreenTab.ProfileScreen.INSTANCE
                R.id.bottom_navigation_amenities -> ScreenTab.AmenitiesScreen.INSTANCE
                else -> ScreenTab.HomeScreen.INSTANCE
            },
        )
    }

}
