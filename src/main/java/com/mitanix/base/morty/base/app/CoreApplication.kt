package com.mitanix.base.morty.base.app

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import fragmentutil.ActivityCallbacks

abstract class CoreApplication : Application(), LifecycleEventObserver {


    /**
     * Starts true so the app counts as foreground before the first ON_START/ON_STOP event arrives.
     */
    private var isForeground = true

    /**
     * Called when the app goes to the background.
     */
    open fun markBackground() {
        this.isForeground = false
    }

    /**
     * Called when the app goes to the foreground.
     */
    open fun markForeground() {
        isForeground = true
    }


    override fun onCreate() {
        super.onCreate()
        // Registered once per process, before any activity is created.
        registerActivityLifecycleCallbacks(ActivityCallbacks())
    }

    ////////////////////////////////////////////
    ////////////  LISTENING FOR APP STATE [START]
    ////////////////////////////////////////////
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_START and ON_STOP change the state; other events are ignored.
        when (event) {
            Lifecycle.Event.ON_START -> markForeground()
            Lifecycle.Event.ON_STOP -> markBackground()
            else -> {
            }
        }
    } ////////////////////////////////////////////
    ////////////  LISTENING FOR APP STATE [END]
    ////////////////////////////////////////////

}
