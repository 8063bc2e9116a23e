/*
 * Works out which offline or blocking screen to show from connectivity, auth state and feature
 * permissions. screenTypeRefresher recomputes the permission flag for selectedFeature when
 * screenType or the signed-in user changes. refreshTrigger recomputes screenState when isOffline
 * or that flag changes. A MediatorLiveData only passes on source changes while it has an active
 * observer, so the view must observe both for screenState to stay current.
 */
package com.mitanix.baseapp.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitanix.baseapp.ui.view.view.OfflineScreenView.OfflineScreenType.ALL_TYPE_OF_SCREENS
import com.mitanix.baseapp.ui.view.view.OfflineScreenView.OfflineScreenType.ONLY_AUTH_STATE_SCREEN
import com.mitanix.baseapp.ui.view.view.OfflineScreenView.OfflineScreenType.ONLY_OFFLINE_SCREEN
import app.dialog.FeatureType
import app.dialog.ScreenState.HIDDEN_OFFLINE_SCREEN
import app.dialog.ScreenState.IS_OFFLINE
import app.dialog.ScreenState.NEED_LOGIN
import app.dialog.ScreenState.NEED_VERIFY
import app.dialog.ScreenState.NO_PERMISSION
import app.dialog.ScreenState.VERIFY_WAITING
import app.repository.AppStateRepository
import app.repository.SignedInUserStore

class OfflineScreenViewModel internal constructor(
    private val appStateRepository: AppStateRepository,
    private val signedInUserRepository: SignedInUserStore
) : ViewModel(), ProgressViewModel {
    private val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)

    val isOffline = MutableLiveData(false)

    private val screenRefresher = MediatorLiveData<Unit>()
    val refreshTrigger get() = screenRefresher

    val screenTypeRefresher = MediatorLiveData<Unit>()

    val selectedFeature = MutableLiveData<FeatureType?>()

    /**
     * Stays null until a signed-in user with permissions is seen; only an explicit false leads to
     * NO_PERMISSION.
     */
    private val hasFeaturePermission = MutableLiveData<Boolean>()

    val screenType = MutableLiveData(ONLY_OFFLINE_SCREEN)
    val screenState = MutableLiveData(HIDDEN_OFFLINE_SCREEN)

    /** Auth-related screen states are only shown while this is set. */
    var retryAction: (() -> Unit)? = null

    var dismissAction: (() -> Unit)? = null

    /**
     * screenType still holds its initial ONLY_OFFLINE_SCREEN here, so only the second block
     * registers sources; setting screenType later does not change which sources are registered.
     */
    init {
        if (screenType.value == ALL_TYPE_OF_SCREENS || screenType.value == ONLY_AUTH_STATE_SCREEN) {
            screenRefresher.addSource(appStateRepository.valueState) { updateScreenState() }
            screenRefresher.addSource(hasFeaturePermission) { updateScreenState() }
        }

        if (screenType.value == ALL_TYPE_OF_SCREENS || screenType.value == ONLY_OFFLINE_SCREEN) {
            screenRefresher.addSource(isOffline) { updateScreenState() }
            screenRefresher.addSource(hasFeaturePermission) { updateScreenState() }
        }

        screenTypeRefresher.addSource(screenType) { updatePermissionState() }
        screenTypeRefresher.addSource(signedInUserRepository.valueState) { updatePermissionState() }
    }

    override fun getProgressData() = loadingState

    override fun onResume(lifecycleOwner: LifecycleOwner) {
        super.onResume(lifecycleOwner)
    }

    private fun updatePermissionState() {
        // With no user or no permissions, the flag keeps its previous value, which is null at
        // first.
        val signedInUser = this.signedInUserRepository.valueState.value ?: return
        val permissions = signedInUser.permissions ?: return
        // selectedFeature is read, not observed, so setting it alone does not recompute this; a
        // null or unlisted feature counts as permitted.
        hasFeaturePermission.value = when (this.selectedFeature.value) {
            FeatureType.INVITATIONS -> permissions.inviteVisitorsAccess
            FeatureType.RESERVATION -> permissions.reservationsAccess
            FeatureType.FORUM -> permissions.forumAccess
            FeatureType.REPORT -> permissions.appReportsFillEnable
            else -> true
        }
    }

    private fun updateScreenState() {
        val authState = this.appStateRepository.currentState.authState
        // The first match wins, so auth states outrank permission, which outranks connectivity.
        // For example, a guest with retryAction null, permission unset and isOffline true gets
        // IS_OFFLINE, while the same guest with retryAction set gets NEED_LOGIN.
        this.screenState.value = when {
            authState.isGuest && retryAction != null -> NEED_LOGIN
            authState.isWaitingManualVerification && retryAction != null -> VERIFY_WAITING
            authState.needsVerification() && retryAction != null -> NEED_VERIFY
            this.hasFeaturePermission.value == false -> NO_PERMISSION
            this.isOffline.value == true -> IS_OFFLINE
            else -> HIDDEN_OFFLINE_SCREEN
        }
    }
}
