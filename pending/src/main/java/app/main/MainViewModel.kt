package app.main

import access.card.state.AccessCommand
import analytics.logWidgetIntent
import analytics.trackEvent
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
import result.Result
import settings.SettingsRepository
import timing.secondsToMillis
import tracking.AnalyticsHolder
import app.util.ToastUtil

class MainViewModel(
    val appStateRepository: AppStateRepository,
    val activityNavigator: ActivityNavigator,
    val firebaseAnalytics: FirebaseAnalytics,
    private val baseAuthApi: MainApi,
    private val accessMessageRepository: AccessStatusViewModel,
    settingsRepository: SettingsRepository,
    signedInUserRepository: SignedInUserStore,
    private val sitesRepository: SiteRepository,
    menuItemRepository: HomeViewModel,
) : ViewModel() {

    val menuIdState = MutableLiveData<Int?>(null)

    val menuVisible = this.menuIdState.map { menuId ->
        listOf(
            R.id.home_nav_item,
            R.id.amenity_nav_item,
            R.id.about_nav_item,
            R.id.profile_nav_item,
            R.id.info_nav_item,
            R.id.loyalty_nav_item
        ).contains(menuId)
    }

    val accessMessages = this.accessMessageRepository.nfcPaymentEvent

    fun setAccessMessageVisible(visible: Boolean) {
        accessMessageRepository.refreshRequested.n(visible)
    }

    val sites = this.sitesRepository.siteCache

    val menuItems = menuItemRepository.menuItems

    val settings = settingsRepository.settings

    val userMessage = SharryAccess.userMessage

    val signedInUser = signedInUserRepository.signedInUser

    val loadingState = MutableLiveData<Boolean>()

    private fun runAfterLoading(block: () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            block()
            loadingState.n(false)
        }
    }

    fun refreshTokenAndRun(callback: () -> Unit) {
        val token = appStateRepository.currentState.apiToken
        val refreshToken = token?.refreshToken
        val tokenExpires = token?.expires?.let { DateTimeUtils.parseDateTime(it) }
        if (refreshToken == null || refreshToken.isBlank()) {
            runAfterLoading(callback)
            return
        }
        if(tokenExpires != null && tokenExpires.n0(48)?.N() != true) {
            runAfterLoading(callback)
            return
        }

        val requestData = RefreshTokenRequestJson(App.instance.clientId, refreshToken)
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.n(true)

            ApiResponseHandler.handleWithFailure(baseAuthApi.refreshToken(requestData),
                { response ->
                    val data = response.a() as RefreshTokenResponseJson?
                    data?.let {
                        val apiToken = Token(it.getAccess_token(), it.getRefresh_token(), it.getExpires())
                        appStateRepository.updateState(appStateRepository.currentState.copy(
                            apiToken = apiToken
                        ))
                    }
                    runAfterLoading(callback)
                }, onError = {
                    runAfterLoading(callback)
                }, onFailure = {
                    runAfterLoading(callback)
                })
        }


    }

    fun clearAccessMessage() {
        accessMessageRepository.clearMessage()
    }

    fun handleIntent(intent: Intent?) {
        logWidgetIntent(firebaseAnalytics, intent)

        val extras = intent?.extras
        if (extras != null) {
            val siteIdsParam = extras.getString("siteIds")
            if (siteIdsParam != null ) {
                val siteIds = siteIdsParam.split(",")
                if (!siteIds.contains(App.instance.currentSiteId)) {
                    val siteId = siteIds.firstOrNull { it in (sitesRepository.allSites.f() ?: listOf()).map {
                        site -> site.id
                    } }
                    if (siteId != null) {
                        val site = (sitesRepository.allSites.f() ?: listOf()).find { it.id == siteId }
                        if (site != null) {
                            sitesRepository.writeDefaultSite(site)
                            ToastUtil.show(App.instance.getString(R.string.default_site_changed, site.name))
                        }
                    }
                }
            }
        }

        if(intent?.data?.host == "sso-login" && intent.data?.pathSegments?.lastOrNull()?.isNotEmpty() == true
        ) {
            navigateToSsoLogin(intent.data?.pathSegments?.lastOrNull())
        } else if(intent?.data?.host == "OpenMenu") {
            viewModelScope.launch(Dispatchers.Default) {
                delay(secondsToMillis(2))
                AnalyticsHolder.logDefault()
            }
        } else if (listOf(
                UserStatus.DEFAULT,
                UserStatus.ANONYMOUS
            ).contains(appStateRepository.currentState.authState)
        ) {
            when (appStateRepository.currentState.tutorialState) {
                CompletionState.DEFAULT -> activityNavigator.openTutorial()
                CompletionState.FINISHED -> navigateToSsoLogin()
                else -> {}
            }
        } else {
            when (intent?.action) {
                "action_open_door" -> {
                    SignedInUserStore.accessItems().forEach {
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
        firebaseAnalytics.trackEvent(
            Result.Success,
            null,
            NavigationEvent.NavigationTap,
            DashboardEvent.Dashboard,
            ContentScreenEvent.ContentScreen,
            when(destination.id) {
                R.id.about_nav_item -> ScreenTab.AboutScreen
                R.id.profile_nav_item -> ScreenTab.ProfileScreen
                R.id.amenity_nav_item -> ScreenTab.AmenitiesScreen
                else -> ScreenTab.HomeScreen
            },
        )
    }

}
