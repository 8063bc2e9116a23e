/*
 * On each activity's creation, re-creations included, runs ActivityUtils.lockPortrait and
 * logFragmentLifecycle on it; every other lifecycle callback does nothing.
 */
package fragmentutil

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registered by CoreApplication for every activity: locks it to portrait and logs the lifecycle
 * of its fragments.
 */
class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // This is dispatched from within the activity's onCreate, so both calls happen before the
        // activity is started or shown.
        ActivityUtils.lockPortrait(activity)
        ActivityUtils.logFragmentLifecycle(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
