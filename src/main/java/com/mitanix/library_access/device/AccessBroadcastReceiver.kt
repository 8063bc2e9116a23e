/*
 * Listens for broadcasts and, when the intent carries the OpenDoor extra, sends an OpenDoor
 * command to every access provider named in FeatureFlags.
 */
package com.mitanix.library_access.device

import app.config.FeatureFlags
import access.card.state.AccessCommand
import access.card.state.AccessProvider
import access.timing.UtilsKt.findEnumByName
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mitanix.library_access.SharryAccess

class AccessBroadcastReceiver : BroadcastReceiver() {
    /**
     * Recomputed on each read; when the lookup yields null for a name, mapNotNull drops it.
     */
    private val actions: List<AccessProvider>
        get() = FeatureFlags.accessProviderNames().mapNotNull { name ->
            findEnumByName(AccessProvider::class, name, null)
        }
    override fun onReceive(context: Context?, intent: Intent) {
        // Only the extra's presence matters, keyed by OpenDoor's simple class name; its value is
        // never read.
        if (!intent.hasExtra(AccessCommand.OpenDoor::class.java.simpleName)) return

        actions.forEach { actionName ->
            SharryAccess.performAccessAction(actionName, AccessCommand.OpenDoor)
        }
    }
}
