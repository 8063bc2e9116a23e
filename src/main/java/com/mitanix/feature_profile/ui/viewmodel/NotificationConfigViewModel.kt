/*
 * Backs the notification settings screen. The permissions list is reloaded from
 * notificationConfigRepository on every resume. Each switch change goes straight to
 * enableNotificationUseCase, whose progress is merged into the screen's progress. After a failure
 * the list is reloaded so the switches match the server again, and a toast reports the error.
 */
package com.mitanix.feature_profile.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.error.ErrorType
import app.notification.EnableNotificationUseCase
import app.permission.NotificationPermission
import app.profile.usecase.NotificationPermissionsUseCase
import app.repository.SignedInUserRepository
import app.util.ToastUtil
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel

/**
 * The notification settings: one switch a notification permission. A change is sent at once; when
 * it fails the permissions are loaded again, so the switches show the server's state.
 */
class NotificationConfigViewModel(
    private val notificationConfigRepository: NotificationPermissionsUseCase,
    private val enableNotificationUseCase: EnableNotificationUseCase,
    private val signedInUserRepository: SignedInUserRepository
) : ViewModel(), ProgressViewModel {

    private val progressData = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = progressData

    @Suppress("UNCHECKED_CAST")
    val config: LiveData<List<NotificationPermission>?> =
        notificationConfigRepository.liveData as LiveData<List<NotificationPermission>?>

    init {
        mergeProgress(enableNotificationUseCase.progress())
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Reloads the permissions each time the screen resumes, not only on first open.
        notificationConfigRepository.retry()
    }

    fun updateNotificationPermission(permission: NotificationPermission, isChecked: Boolean) {
        // Without a signed-in user uuid or a permission uuid, the change is dropped silently and
        // the switch keeps its new position.
        val userUuid = signedInUserRepository.userUuid ?: return
        val uuid = permission.uuid ?: return
        enableNotificationUseCase.execute(EnableNotificationUseCase.Input(userUuid, uuid, isChecked)) { result ->
            when (result) {
                is EnableNotificationUseCase.Result.Success -> Unit
                is EnableNotificationUseCase.Result.ConnectionFailed -> {
                    notificationConfigRepository.retry()
                    ToastUtil.INSTANCE.showRes(ErrorType.GENERIC, null)
                }
                is EnableNotificationUseCase.Result.Error -> {
                    notificationConfigRepository.retry()
                    // An exception without a message still triggers the reload but shows no toast.
                    result.exception.message?.let { ToastUtil.INSTANCE.show(it, null) }
                }
            }
        }
    }
}
