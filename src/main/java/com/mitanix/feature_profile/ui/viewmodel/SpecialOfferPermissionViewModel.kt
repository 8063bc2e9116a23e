/*
 * Lets the user switch a notification permission on or off and save it. The screen writes its
 * switch state into isChecked. Saving sends that value, together with the first permission held by
 * notificationConfigRepository, to EnableNotificationUseCase. On success, the navigator goes to
 * verification or back, depending on the current auth state. onResume fetches the permission list
 * that saving reads, so a save made before that fetch finds no permission and shows only a generic
 * error toast.
 */
package com.mitanix.feature_profile.ui.viewmodel

import util.Nullables.invokeIfBothNotNull
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.profile.usecase.NotificationPermissionsUseCase as NotificationConfigRepository
import app.error.ErrorType
import app.model.FeatureFlag
import app.model.UserStatus
import app.notification.EnableNotificationUseCase
import app.permission.NotificationPermission
import navigation.ProfileNavigator
import app.repository.AppStateRepository
import app.repository.SignedInUserRepository
import app.util.ToastUtil
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel

class SpecialOfferPermissionViewModel(
    private val profileNavigator: ProfileNavigator,
    private val notificationConfigRepository: NotificationConfigRepository,
    private val changeNotificationStatusUseCase: EnableNotificationUseCase,
    private val signedInUserRepository: SignedInUserRepository,
    private val appStateRepository: AppStateRepository
) : ViewModel(), ProgressViewModel {

    /**
     * Exposed through ProgressViewModel; it starts false and nothing in this class ever changes
     * it.
     */
    private val progressData: MutableLiveData<Boolean> = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = progressData

    val isChecked: MutableLiveData<Boolean> = MutableLiveData(false)

    fun setChecked(checked: Boolean) {
        isChecked.value = checked
    }

    fun saveNotificationPermission() {

        // Only the first permission in the fetched list is updated; a null list and an empty list
        // both lead to the error toast.
        val first = notificationConfigRepository.liveData.value?.firstOrNull()

        if (first != null) {
            // A switch state that was never set (null) is sent as off.
            val checked = isChecked.value ?: false
            updateNotificationPermission(first, checked)
        } else {
            ToastUtil.INSTANCE.showRes(ErrorType.GENERIC, null)
        }
    }

    private fun updateNotificationPermission(notificationPermission: NotificationPermission,checked: Boolean) {
        invokeIfBothNotNull(signedInUserRepository.userUuid, notificationPermission.uuid)
        { safeUserUuid, notificationPermissionUuid ->
            changeNotificationStatusUseCase.execute(
                EnableNotificationUseCase.Input(safeUserUuid, notificationPermissionUuid, checked)
            ) { result ->
                when (result) {
                    is EnableNotificationUseCase.Result.Success -> {
                        // After a successful save, a user whose auth state is
                        // MANUAL_VERIFICATION_REQUIRED goes to verification; any other state pops
                        // back.
                        when (appStateRepository.currentState().authState) {
                            UserStatus.MANUAL_VERIFICATION_REQUIRED -> profileNavigator.navigateToVerification()
                            else -> profileNavigator.navigateBack()
                        }
                    }
                    is EnableNotificationUseCase.Result.ConnectionFailed -> ToastUtil.INSTANCE.showRes(ErrorType.GENERIC, null)
                    is EnableNotificationUseCase.Result.Error -> result.exception.message?.let { ToastUtil.INSTANCE.show(it, null) }
                }
            }
        }
    }

    fun navigateBack() {
        profileNavigator.navigateBack()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Refreshes the permission list each time the screen resumes, then marks the special-offer
        // permission screen as shown.
        notificationConfigRepository.fetch()
        appStateRepository.setEnabled(FeatureFlag.SPECIAL_OFFER_PERMISSION_SHOWN, true)
    }
}
