/*
 * Backs the profile board by exposing the signed-in user, the dashboard navigator and two feature
 * flags read from configuration. Each resume fetches the dashboard without forcing a reload, so
 * profile data shown from it can be brought up to date.
 */
package com.mitanix.feature_dashboard.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.config.FeatureFlags
import app.dashboard.DashboardViewModel2 as DashboardRepository
import navigator.DashboardNavigator
import app.repository.SignedInUserStore

class ProfileMainboardViewModel(
    signInUserRepository: SignedInUserStore,
    private val dashboardNavigator: DashboardNavigator,
    private val dashboardRepository: DashboardRepository,
) : ViewModel(),
    ProgressViewModel
{

    private var selectedTab = 0
    // Read once, at construction, so this instance never sees a later flag change.
    private val isProfileEnabled = FeatureFlags.config().isProfileFeatureEnabled
    private val signedInUser = signInUserRepository.userLiveData
    private val progress = MutableLiveData(false)

    // Starts false; nothing in this class sets it.
    override fun getProgressData(): MutableLiveData<Boolean> = progress

    fun getDashboardNavigator(): DashboardNavigator = dashboardNavigator
    fun isFeatureEnabled() = isProfileEnabled
    // The home tab is in the app's bottom menu: the profile then stands in a plain frame, not a rounded card.
    val isHomeAvailable = FeatureFlags.dashboardHome2
    fun getSignedInUser() = signedInUser

    fun setSelectedTab(selectedTab: Int) {
        this.selectedTab = selectedTab
    }

    override fun onResume(owner: LifecycleOwner) {
        // The parent's onResume runs before the fetch. Fetch is used here rather than retry.
        super.onResume(owner)
        dashboardRepository.fetch()
    }
}
