/*
 * Once the update info arrives, hides the access message and starts a flexible Play update flow
 * whose result reaches the activity's refreshLauncher and then onUpdateResult.
 */
package com.mitanix.swp.ui.activity

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

internal class AccessResultHandler(private val activity: AppActivity) :
    (AppUpdateInfo) -> Unit {

    override fun invoke(info: AppUpdateInfo) = onAccessResult(info)
    private fun onAccessResult(info: AppUpdateInfo) {
        activity.viewModel2.setAccessMessageVisible(false)
        activity.updateManager.startUpdateFlowForResult(
            info,
            activity.refreshLauncher,
            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
        )
    }
}
