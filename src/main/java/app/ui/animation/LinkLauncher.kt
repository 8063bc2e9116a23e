/*
 * Starts an activity for a string that is either a package name or a URI, and reports false
 * instead of throwing when no activity can handle it.
 */
package app.ui.animation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a custom link's target: the installed app of that package name, else the target as a URI
 * (a web address or another app's link). Returns whether an activity was started.
 */
object LinkLauncher {
    @JvmStatic
    fun launch(context: Context, target: String, newTask: Boolean = false): Boolean {
        // The package lookup comes first, so a string naming an installed package opens that app,
        // even if it would also parse as a URI.
        val intent = context.packageManager.getLaunchIntentForPackage(target)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse(target))
        // Pass true when the context is not an activity, because the platform requires a new task
        // for starts from other contexts.
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
