/*
 * Reads two facts of the running build on every access: the package's version code and the FAB
 * menu's feature flag. Nothing is cached.
 */
package config

import app.App
import app.config.FeatureFlags

/** The installed build as AppActivity reads it: its version code and whether the FAB menu's sheet is on. */
object AppInfo {
    /**
     * Asks the package manager each time. longVersionCode is the full version code, including its
     * upper bits.
     */
    val versionCode: Long
        get() = App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).longVersionCode

    val isBottomSheetEnabled: Boolean
        get() = FeatureFlags.isFabMenuEnabled()
}
