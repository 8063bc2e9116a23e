/*
 * Backs the about screen by exposing the company name, settings, signed-in user and default site's
 * partner as LiveData taken from repositories, plus a progress flag for ProgressViewModel. It
 * counts repeated taps to switch developer mode on, with toasts along the way. It sends support
 * and settings taps to the navigator and logs an analytics action. The tap counter is plain view
 * model state and is never reset, so it lasts as long as this view model does.
 */
package com.mitanix.feature_about.ui.viewmodel

import app.analytics5.AboutScreen
import app.analytics5.ActionEvent
import app.analytics5.ContentEvent
import app.analytics5.Section
import navigation.RetailerRepository
import aboutres.AboutStrings as StringIds
import analytics.logAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.domain.entity.Site
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.config.FeatureFlags
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.repository.SiteRepository
import app.settings.SettingsRepository
import app.util.ToastUtil

class AboutAppViewModel(
        private val aboutNavigator: RetailerRepository,
        private val appStateRepository: AppStateRepository,
        private val firebaseAnalytics: FirebaseAnalytics,
        settingsRepository: SettingsRepository,
        signedInUserRepository: SignedInUserStore,
        sitesRepository: SiteRepository
) : ViewModel(), ProgressViewModel {

    private val progressData = MutableLiveData<Boolean>(false)

    override fun getProgressData() = progressData

    /**
     * Null when the settings value or its general section is missing.
     */
    private val companyName = settingsRepository.valueState.map { it?.general?.developerName }
    private val settings = settingsRepository.valueState
    private val signedInUser = signedInUserRepository.observeUser()
    /**
     * Taps left before developer mode turns on; each onRetryTick takes one off before matching.
     */
    private var retryCountdown = 10

    val ownerLogo: Image = Image.fromBuildingImageType(FeatureFlags.BuildingImageType.PROPERTY_OWNER_LOGO)

    /**
     * Picks the partner of the first site marked default; null when the list is null or no site is
     * default.
     */
    @Suppress("UNCHECKED_CAST")
    val partnerName = (sitesRepository.liveData as LiveData<List<Site>?>).map { sites ->
        sites?.firstOrNull { it.isDefault }?.partner
    }

    fun getCompanyName() = companyName

    /** Whether the device is online (the licences row shows only then). */
    fun isConnected(): Boolean = network.isNetworkAvailable(app.App.instance)
    fun getSettings() = settings
    fun getSignedInUser() = signedInUser

    // Counts the taps down; some steps show a hint, zero switches developer mode on.
    fun onRetryTick() {
        // Once developer mode is on, taps no longer count down.
        if (appStateRepository.currentState().developerModeOn) return

        // Decremented before matching, so the first tap gives 9 and the tenth gives 0; values with
        // no branch, such as 9, 5 or negatives, do nothing.
        when (--retryCountdown) {
            7 -> ToastUtil.INSTANCE.showRes(StringIds.developerModeTapsHint, null)
            3 -> ToastUtil.INSTANCE.showRes(StringIds.developerModeThreeTapsLeft, null)
            2 -> ToastUtil.INSTANCE.showRes(StringIds.developerModeTwoTapsLeft, null)
            1 -> ToastUtil.INSTANCE.showRes(StringIds.developerModeOneTapLeft, null)
            0 -> {
                ToastUtil.INSTANCE.showRes(StringIds.developerModeEnabled, null)
                // Saves a copy of the current state with only the developer flag changed.
                appStateRepository.updateState(appStateRepository.currentState().copy(developerModeOn = true))
            }
        }
    }

    fun openSupport() {
        aboutNavigator.openScreen1407()
    }

    fun openSettings() {
        aboutNavigator.openScreen1409()
    }

    fun trackAppOpen() {
        firebaseAnalytics.logAction(
                action = ActionEvent.FeedbackTap,
                section = Section.App,
                content = ContentEvent.Content,
                screen = AboutScreen.AboutApp,
        )
    }
}
