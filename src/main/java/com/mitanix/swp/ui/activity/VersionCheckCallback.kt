/*
 * Decides from fetched update info whether to force an immediate update or only toggle the access
 * message.
 */
package com.mitanix.swp.ui.activity

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import config.AppInfo

internal class VersionCheckCallback(private val minimalAndroidVersion: String?, private val activity: AppActivity) :
        (AppUpdateInfo) -> Unit {

    override fun invoke(info: AppUpdateInfo) {
        onVersionResult(info)
    }

    private fun onVersionResult(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // Example: minimal "120" with versionCode 110 and immediate updates allowed starts the
            // immediate flow; a null, non-numeric or not-greater value falls through to the
            // message branch.
            if (minimalAndroidVersion != null && minimalAndroidVersion.toIntOrNull() != null
                && minimalAndroidVersion.toIntOrNull()!! > AppInfo.versionCode
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                activity.updateManager.startUpdateFlowForResult(
                    info,
                    activity.finishOnResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            } else {
                // Example: a staleness of 75 days against requiredVersion 60, with flexible
                // updates allowed, shows the message; unknown staleness shows nothing.
                activity.viewModel2.setAccessMessageVisible(
                    info.clientVersionStalenessDays()?.toInt()?.let { it >= activity.requiredVersion && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) } ?: false
                )
            }
        } else {
            // When no update is available, the message is hidden.
            activity.viewModel2.setAccessMessageVisible(false)
        }
    }
}
