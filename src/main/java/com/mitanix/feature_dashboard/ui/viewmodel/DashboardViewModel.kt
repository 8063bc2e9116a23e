/*
 * Backs the dashboard screen by exposing the LiveData of many repositories and turning screen
 * events into reloads, navigation and analytics. Start refreshes the card types. Construction,
 * each resume and each site change send a session refresh, whose outcome opens a popup, signs out,
 * fires the refresh trigger or reloads sites. They also reload settings, which gate the
 * access-card and photo reloads. One progress flag is derived from the loading states of the
 * dashboard and its widgets. User properties go to Firebase Analytics whenever the observed user
 * emits.
 */
package com.mitanix.feature_dashboard.ui.viewmodel

import access.cards.AccessListViewModel as AccessRepository
import access.cards.AccessCardsViewModel as SingleBadgeMessageRepository
import access.cards.UserPhotoRepository
import analytics.AnalyticsParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.navigation.fragment.FragmentNavigator
import app.settings.SettingsRepository
import app.auth2.LogoutUseCase
import app.auth2.SessionRefreshUseCase
import app.canteen2.PagedCanteenSource as CanteenListRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.Site
import com.mitanix.component_access.domain.entity.AccessCardType
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_settings.domain.entity.Settings
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import app.config.FeatureFlags
import app.work.CoroutineLauncher
import app.dashboard.DashboardViewModel2 as DashboardRepository
import app.dashboard.DashboardViewModel3 as DashboardWidgetRepository
import app.dashboard.DashboardViewModel2.DashboardDisplayMode
import app.dashboard2.Dashboard
import tracking.AnalyticsHolder
import app.store.SingleEventLiveData
import navigator.DashboardNavigator
import refresh.Refreshable
import app.repository.CustomLinkListRepository
import app.repository.SignedInUserStore
import app.repository.SiteRepository
import app.reservation3.CancelReservation
import app.reservation.ReservationListViewModel as MyReservationListRepository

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
    private val dashboard = dashboardRepository.liveData
    private val settings: MutableLiveData<Settings?> = settingsRepository.valueState
    // The unchecked cast only narrows the element type; nothing is checked at runtime.
    @Suppress("UNCHECKED_CAST")
    private val access = accessRepository.liveData as LiveData<List<AccessCardType>?>
    // Read once, at construction; later flag changes are not seen by this instance.
    private val acsPhoto = FeatureFlags.config().isAcsPhotoEnabled
    // The same LiveData backs both accessCardPosition and getReservationsLiveData.
    private var reservations: LiveData<DashboardDisplayMode> = dashboardRepository.accessState
    @Suppress("UNCHECKED_CAST")
    private val sites = sitesRepository.liveData as MutableLiveData<MutableList<Site>?>
    private val badges = singleBadgeMessageRepository.cardTypeLiveData
    private val badge = singleBadgeMessageRepository.selectedCardTypeLiveData
    private val refreshTrigger = SingleEventLiveData()
    // Unlike the progress flag, this one starts true, so observers see progress until something
    // sets it false.
    private val progressData = MutableLiveData(true)
    private val progressMediator = MediatorLiveData<Boolean>()
    // A LiveData map runs only while observed; each non-null user is sent to trackUser and passed
    // on, and null passes through without tracking.
    private val user = signedInUserRepository.userLiveData.map {
        it?.also(::trackUser)
    }

    init {
        mergeProgress(
            deleteReservationUseCase.state,
        )
        // The session and settings refresh first runs at construction, then again on every resume
        // and site change.
        refreshUserAndSettings()

        // Both sources recompute from the current values of both flags, so an emission from one
        // source cannot hide the other; dashboard false with widgets true still gives true.
        progressMediator.addSource(dashboardRepository.loadingState) {
            updateRefreshing()
        }
        progressMediator.addSource(dashboardWidgetRepository.loading) {
            updateRefreshing()
        }
    }

    // Refreshing while either the dashboard or its widgets are still loading.
    private fun updateRefreshing() {
        progressMediator.value = (dashboardRepository.loadingState.value == true) || (dashboardWidgetRepository.loading.value == true)
    }

    // Forced or not applies only to the dashboard. Access cards are retried only when settings are
    // already loaded and allow access, and the flag is on. With no settings yet, nothing else is
    // reloaded.
    private fun refreshAll(forceReload: Boolean) {
        refreshDashboard(forceReload)
        settings.value?.apply {
            if (isAccessEnabled && FeatureFlags.isEnabled()) {
                accessRepository.retry()
            }
        }
    }

    private fun trackUser(user: User) {
        // Writes "true" only when the company has an SSO provider; no company or no provider gives
        // "false".
        firebaseAnalytics.setUserProperty(AnalyticsParams.SsoUser.key, (user.company?.ssoProvider != null).toString())
        firebaseAnalytics.setUserProperty(AnalyticsParams.Company.key, user.company?.name)
        firebaseAnalytics.setUserProperty(AnalyticsParams.Role.key, user.profession)
    }

    private fun refreshCanteenAndLinks() {
        canteenListRepository.retry()
        customLinkRepository.retry()
    }

    private fun refreshUserAndSettings() {
        updateUserUseCase.execute(SessionRefreshUseCase.Input(ignoreLogin = false)) {
            // When the card-flow flag is off, every outcome is ignored, including a logged-out
            // session.
            if (!FeatureFlags.isCardFlowOff()) {
                when (it) {
                    SessionRefreshUseCase.SessionRefreshOutput.UpdatePrivacyPolicy -> {
                        dashboardNavigator.openPopupScreen9()
                    }
                    SessionRefreshUseCase.SessionRefreshOutput.UpdateTermsAndConditions -> {
                        dashboardNavigator.openPopupScreen6()
                    }
                    // Login opens only on a successful sign-out; any other result leaves the
                    // screen as it is.
                    SessionRefreshUseCase.SessionRefreshOutput.UserLoggedOut -> signOutUseCase.execute(null) {
                        if (it is LogoutUseCase.LogoutResult.Success) {
                            dashboardNavigator.openLogin(null)
                        }
                    }
                    SessionRefreshUseCase.SessionRefreshOutput.TokenRefreshed -> {
                        // A fresh object each time, so every token refresh reaches observers as
                        // its own event.
                        getRefreshTrigger().setValue(Any())
                    }
                    SessionRefreshUseCase.SessionRefreshOutput.UserUpdated -> {
                        // A user update reloads the site list, since a changed user can change it.
                        sitesRepository.retry()
                    }
                }
            }
        }
        settingsRepository.retry()
        // This reads the value already held right after the retry call. On a first run with no
        // settings loaded, the photo is not retried.
        settingsRepository.valueState.value?.apply {
            if (isAccessEnabled && FeatureFlags.isEnabled()) {
                acsUserPhotoRepository.retry()
            }
        }
    }

    // The header: where the access card pager stands, whether the app bar is fully expanded, the
    // weather of the loaded dashboard, and the events that open the site list or rebuild the screen.
    val accessCardPosition: LiveData<DashboardDisplayMode> get() = reservations
    val isAppBarExpanded = MutableLiveData(true)
    val weather = dashboard.map { (it as Dashboard?)?.weather }
    val siteDialogEvent = SingleEventLiveData()
    // Nothing posts it yet: the screen rebuilds its activity on it.
    val recreateEvent = SingleEventLiveData()
    // A failed load of the access cards, once per failure.
    val accessCardError = MediatorLiveData<Boolean>().apply {
        // Only true is forwarded; false or null errors are dropped, so this source never sets the
        // value back to false.
        addSource(accessRepository.errors) { failed -> if (failed == true) value = true }
    }

    // The site name is clickable only while the app bar is expanded.
    fun onSiteNameClicked() {
        // The check is against false, so a null expansion state still counts as expanded.
        if (isAppBarExpanded.value != false) siteDialogEvent.value = Any()
    }

    // Opens the app's menu sheet.
    fun onMenuClicked() {
        // Here only a default analytics event is logged.
        AnalyticsHolder.INSTANCE.logDefault()
    }

    fun onRefreshClicked() {
        // Only the access cards reload; the dashboard and widgets are left as they are.
        accessRepository.retry()
    }

    fun deleteReservation(reservationId: Long, dialogMessageSuccessCallback: (success: Boolean) -> Unit) {
        CoroutineLauncher.launch {
            // Success reports true and then reloads the reservation list. A connection failure and
            // an error both report false and reload nothing.
            deleteReservationUseCase.execute(CancelReservation.Input(reservationId)) {
                when (it) {
                    is CancelReservation.CancelReservationResult.Success -> {
                        dialogMessageSuccessCallback.invoke(true)
                        myReservationListRepository.retry()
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

    fun selectSite(site: Site) {
        // The default site is stored first, so every reload that follows asks for data of the new
        // site. The dashboard reload is forced.
        sitesRepository.setDefaultSite(site)
        refreshUserAndSettings()
        refreshAll(true)
        refreshCanteenAndLinks()
        refresh()
    }

    fun getDashboardLiveData() = dashboard
    fun getUser(): LiveData<User?> = user
    fun isAcsPhotoEnabled() = acsPhoto
    fun getAccessState() = access
    fun getSites(): MutableLiveData<MutableList<Site>?> = sites
    fun getReservationsLiveData(): LiveData<DashboardDisplayMode> = reservations
    fun getMediatorState(): MediatorLiveData<Boolean> = progressMediator
    fun getRefreshTrigger(): SingleEventLiveData = refreshTrigger
    fun getShowProgress(): MutableLiveData<Boolean> = progressData
    fun getSingleBadgeMessage(): SingleEventLiveData = badge
    fun getBadgeMessages(): SingleEventLiveData = badges
    override fun eventData(): SingleEventLiveData = refresh
    override fun getProgressData(): MutableLiveData<Boolean> = progress

    fun openBadgeDetails(badgeId: String,cardFormat: CardFormatNewJson, animationData: FragmentNavigator.Extras?) {
        dashboardNavigator.openBadgeCardFormat(badgeId,cardFormat, animationData)
    }

    fun openBadge(noId: String?, animationData: FragmentNavigator.Extras?) {
        dashboardNavigator.openBadgeDetail(noId, animationData)
    }

    fun openCardFormat(badgeId: String, cardFormat: CardFormatNewJson, animationData: FragmentNavigator.Extras?) {
        dashboardNavigator.openBadgeCardFormatAlt(badgeId, cardFormat, animationData)
    }

    fun navigateToHome() {
        dashboardNavigator.openHome()
    }

    fun navigateToSettings() {
        dashboardNavigator.openScreen57()
    }

    fun refreshDashboard(forceReload: Boolean) {
        // For example, selectSite passes true and retries, while a resume passes false and only
        // fetches.
        if (forceReload) {
            dashboardRepository.retry()
        } else {
            dashboardRepository.fetch()
        }
    }

    fun setTabIndex(tabIndex: Int) {
        this.tabIndex = tabIndex
    }

    override fun onResume(owner: LifecycleOwner) {
        // Both interfaces supply an onResume, so Kotlin requires each one to be called by name.
        // Every resume then runs a non-forced reload plus the session, settings, canteen and link
        // refreshes.
        super<Refreshable>.onResume(owner)
        super<ProgressViewModel>.onResume(owner)
        refreshAll(false)
        refreshUserAndSettings()
        refreshCanteenAndLinks()
    }

    override fun onStart(owner: LifecycleOwner) {
        // The card types reload on every start, ahead of the resume reloads.
        super<Refreshable>.onStart(owner)
        super<ProgressViewModel>.onStart(owner)
        singleBadgeMessageRepository.refreshCardType()
    }
}
