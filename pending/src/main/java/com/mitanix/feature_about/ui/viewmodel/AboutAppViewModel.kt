package com.mitanix.feature_about.ui.viewmodel

import app.analytics5.AboutScreen
import app.analytics5.ActionEvent
import app.analytics5.ContentEvent
import app.analytics5.Section
import navigation.RetailerRepository
import aboutres.StringIds
import analytics.logAction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.config.FeatureFlags
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.repository.SiteRepository
import settingsstore.SettingsRepository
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
     * Null settings or a missing general section give a null name.
     */
    private val companyName = settingsRepository.settingsLiveData().map { it?.general?.developerName }
    private val settings = settingsRepository.settingsLiveData()
    private val signedInUser = signedInUserRepository.signedInUserLiveData()
    private var retryCountdown = 10

    val ownerLogo: Image = Image.fromAsset(FeatureFlags.Asset.PROPERTY_OWNER_LOGO)

    /**
     * Null when no site is selected or the list is null.
     */
    val partnerName = sitesRepository.sitesLiveData().map { sites ->
        sites?.firstOrNull { it.isSelected }?.partner
    }

    fun getCompanyName() = companyName
    fun getSettings() = settings
    fun getSignedInUser() = signedInUser

    // Counts the taps down; some steps show a hint, zero switches developer mode on.
    fun onRetryTick() {
        // Once developer mode is on, taps no longer count down.
        if (appStateRepository.currentState().developerModeOn) return

        // Starts at 10, so the first hint shows on the 3rd tap and developer mode turns on at the
        // 10th; taps 4 to 6 and 8 show nothing.
        when (--retryCountdown) {
            7 -> ToastUtil.showRes(StringIds.developerModeTapsHint)
            3 -> ToastUtil.showRes(StringIds.developerModeThreeTapsLeft)
            2 -> ToastUtil.showRes(StringIds.developerModeTwoTapsLeft)
            1 -> ToastUtil.showRes(StringIds.developerModeOneTapLeft)
            // Only the exact value zero matches; later ticks go negative and fall through, so the
            // state update is not repeated by this counter.
            0 -> {
                ToastUtil.showRes(StringIds.developerModeEnabled)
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
                action = ActionEvent.FeedbackTapEvent,
                section = Section.AppSection,
                content = ContentEvent.ContentEvents,
                screen = AboutScreen.AboutAppScreen,
        )
    }
}
