package com.mitanix.feature_dashboard.ui.viewmodel

import access.AccessRepository
import access.SingleBadgeMessageRepository
import access.cards.UserPhotoRepository
import analytics.AnalyticsParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.navigation.fragment.FragmentNavigator
import appsettings.SettingsRepository
import app.auth2.LogoutUseCase
import app.auth2.SessionRefreshUseCase
import canteen.CanteenListRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.Site
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_settings.domain.entity.Settings
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import app.config.FeatureFlags
import app.work.CoroutineLauncher
import dashboard.DashboardRepository
import dashboard.DashboardWidgetRepository
import app.store.SingleEventLiveData
import navigator.DashboardNavigator
import refresh.Refreshable
import app.repository.CustomLinkListRepository
import app.repository.SignedInUserStore
import app.repository.SiteRepository
import app.reservation3.CancelReservation
import reservationlist.MyReservationListRepository
import sso.check

class DashboardViewModel(
    signedInUserRepository: SignedInUserStore,
    private val dashboardRepository: DashboardRepository,
    private val dashboardWidgetRepository: DashboardWidgetRepository,
    private val dashboardNavigator: DashboardNavigator,
    private val accessRepository: AccessRepository,
    private val updateUserUseCase: SessionRefreshUseCase,
    private val sitesRepository: SiteRepository,
    private val signOutUseCase: LogoutUseCase,
    private val settingsRepository: SettingsRepository,
    private val deleteReservationUseCase: CancelReservation,
    private val myReservationListRepository: MyReservationListRepository,
    private val acsUserPhotoRepository: UserPhotoRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val canteenListRepository: CanteenListRepository,
    private val customLinkRepository: CustomLinkListRepository,
    private val singleBadgeMessageRepository: SingleBadgeMessageRepository
) : ViewModel(),
    Refreshable,
    ProgressViewModel
{
    private var tabIndex = 0
    private val progress = MutableLiveData(false)
    private val refresh = SingleEventLiveData()
    private val dashboard = dashboardRepository.dashboardLiveData
    private val settings: MutableLiveData<Settings> = settingsRepository.settingsLiveData
    private val access = accessRepository.accessRoleLiveData
    private val acsPhoto = FeatureFlags.config().isAcsPhotoEnabled
    private var reservations: LiveData<Any> = dashboardRepository.accessState
    private val sites = sitesRepository.sitesLiveData
    private val badges = singleBadgeMessageRepository.cardTypeLiveData
    private val badge = singleBadgeMessageRepository.selectedCardTypeLiveData
    private val refreshTrigger = SingleEventLiveData()
    private val progressData = MutableLiveData(true)
    private val progressMediator = MediatorLiveData<Boolean>()
    // Analytics user properties are set as a side effect of this mapping, so they update only
    // while something observes getUser(). A null user passes through unchanged and sets no
    // properties.
    private val user = signedInUserRepository.userLiveData.map {
        it?.also(::trackUser)
    }

    init {
        observeSources(
            deleteReservationUseCase.cancelResult,
        )
        refreshUserAndSettings()

        // Both sources feed one flag, so the spinner stays visible until the dashboard and the
        // widgets have both finished loading.
        progressMediator.addSource(dashboardRepository.refreshing) {
            updateRefreshing()
        }
        progressMediator.addSource(dashboardWidgetRepository.loading) {
            updateRefreshing()
        }
    }

    // Refreshing while either the dashboard or its widgets are still loading.
    private fun updateRefreshing() {
        // A source that has not emitted yet, or holds null, counts as not loading.
        progressMediator.value = (dashboardRepository.refreshing.value == true) || (dashboardWidgetRepository.loading.value == true)
    }

    private fun refreshAll(forceReload: Boolean) {
        refreshDashboard(forceReload)
        // Access refresh depends on already loaded settings. If settings are still null, only the
        // dashboard is refreshed.
        settings.value?.apply {
            if (isAccessEnabled && FeatureFlags.isEnabled()) {
                accessRepository.refresh()
            }
        }
    }

    private fun trackUser(user: User) {
        firebaseAnalytics.setUserProperty(AnalyticsParams.SsoUser.key, user.ssoLink.check().toString())
        firebaseAnalytics.setUserProperty(AnalyticsParams.Company.key, user.companyName)
        firebaseAnalytics.setUserProperty(AnalyticsParams.Role.key, user.role)
    }

    private fun refreshCanteenAndLinks() {
        canteenListRepository.refresh()
        customLinkRepository.refresh()
    }

    private fun refreshUserAndSettings() {
        // The callback's outcome is ignored entirely when the card flow flag is off, so no
        // navigation, sign-out or site refresh happens in that case.
        updateUserUseCase.refresh(SessionRefreshUseCase.SessionRefreshInput(isAccessUpdate = false)) {
            if (!FeatureFlags.isCardFlowOff()) {
                when (it) {
                    SessionRefreshUseCase.SessionRefreshOutput.UpdatePrivacyPolicy -> {
                        dashboardNavigator.openPrivacyPolicy()
                    }
                    SessionRefreshUseCase.SessionRefreshOutput.UpdateTermsAndConditions -> {
                        dashboardNavigator.openTermsAndConditions()
                    }
                    // Navigation to sign-in happens only on a successful logout. A failed logout
                    // leaves the user on the dashboard.
                    SessionRefreshUseCase.SessionRefreshOutput.UserLoggedOut -> signOutUseCase.signOut(null) {
                        if (it is LogoutUseCase.LogoutResult.LogoutSuccess) {
                            dashboardNavigator.navigateToSignIn()
                        }
                    }
                    SessionRefreshUseCase.SessionRefreshOutput.TokenRefreshed -> {
                        // A new Any() is emitted each time so observers see a fresh event after
                        // every token refresh.
                        getRefreshTrigger().setValue(Any())
                    }
                    SessionRefreshUseCase.SessionRefreshOutput.UserUpdated -> {
                        sitesRepository.refresh()
                    }
                }
            }
        }
        settingsRepository.refresh()
        // This reads the settings value held before the refresh above completes, so the photo
        // refresh is decided by the previous settings.
        settingsRepository.settingsLiveData.value?.apply {
            if (isAccessEnabled && FeatureFlags.isEnabled()) {
                acsUserPhotoRepository.refresh()
            }
        }
    }

    fun deleteReservation(reservationId: Long, dialogMessageSuccessCallback: (success: Boolean) -> Unit) {
        CoroutineLauncher.launch {
            deleteReservationUseCase.execute(CancelReservation.CancelReservationInput(reservationId)) {
                when (it) {
                    is CancelReservation.CancelReservationResult.Success -> {
                        // The caller's callback runs before the reservation list reload starts.
                        // Connection failures and errors are reported the same way, as false.
                        dialogMessageSuccessCallback.invoke(true)
                        myReservationListRepository.refresh()
                    }
                    is CancelReservation.CancelReservationResult.ConnectionFailed -> {
                        dialogMessageSuccessCallback.invoke(false)
                    }
                    is CancelReservation.CancelReservationResult.Error -> {
                        dialogMessageSuccessCallback.invoke(false)
                    }
                }
            }
        }
    }

    // The default site is written first, so the user, settings, dashboard and lists that follow
    // all reload against the new site.
    fun selectSite(site: Site) {
        sitesRepository.writeDefaultSite(site)
        refreshUserAndSettings()
        // A site change forces a full dashboard reload instead of a cached load.
        refreshAll(true)
        refreshCanteenAndLinks()
        refresh()
    }

    fun getDashboardLiveData() = dashboard
    fun getUser(): LiveData<User?> = user
    fun isAcsPhotoEnabled() = acsPhoto
    fun getAccessState(): MutableLiveData<Boolean> = access
    fun getSites(): MutableLiveData<List<Site>> = sites
    fun getReservationsLiveData(): LiveData<Any> = reservations
    fun getMediatorState(): MediatorLiveData<Boolean> = progressMediator
    fun getRefreshTrigger(): SingleEventLiveData = refreshTrigger
    fun getShowProgress(): MutableLiveData<Boolean> = progressData
    fun getSingleBadgeMessage(): SingleEventLiveData = badge
    fun getBadgeMessages(): SingleEventLiveData = badges
    override fun getRefreshEvent(): SingleEventLiveData = refresh
    override fun getProgressData(): MutableLiveData<Boolean> = progress

    fun openBadgeDetails(badgeId: String,cardFormat: CardFormatNewJson, animationData: FragmentNavigator.Extras?) {
        dashboardNavigator.openBadgeDetails(badgeId,cardFormat, animationData)
    }

    fun openBadge(noId: String?, animationData: FragmentNavigator.Extras?) {
        dashboardNavigator.openBadge(noId, animationData)
    }

    fun openCardFormat(badgeId: String, cardFormat: CardFormatNewJson, animationData: FragmentNavigator.Extras?) {
        dashboardNavigator.openCardFormat(badgeId, cardFormat, animationData)
    }

    fun navigateToHome() {
        dashboardNavigator.navigateToHome()
    }

    fun navigateToSettings() {
        dashboardNavigator.openSettings()
    }

    // True calls refresh() on the repository, and false calls load().
    fun refreshDashboard(forceReload: Boolean) {
        if (forceReload) {
            dashboardRepository.refresh()
        } else {
            dashboardRepository.load()
        }
    }

    fun setTabIndex(tabIndex: Int) {
        this.tabIndex = tabIndex
    }

    override fun onResume(owner: LifecycleOwner) {
        // Both interfaces declare lifecycle defaults, so each super is named explicitly to run
        // both.
        super<Refreshable>.onResume(owner)
        super<ProgressViewModel>.onResume(owner)
        // On resume the dashboard uses load(), not a forced refresh. The session, settings,
        // canteen and links are refreshed every time.
        refreshAll(false)
        refreshUserAndSettings()
        refreshCanteenAndLinks()
    }

    override fun onStart(owner: LifecycleOwner) {
        super<Refreshable>.onStart(owner)
        super<ProgressViewModel>.onStart(owner)
        // The card type is refreshed on start rather than on resume.
        singleBadgeMessageRepository.refreshCardType()
    }
}
