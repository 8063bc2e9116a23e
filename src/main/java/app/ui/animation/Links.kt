/*
 * Always adds the new-task flag, so any context can call it. When no app handles the URL,
 * startActivity throws ActivityNotFoundException to the caller.
 */
package app.ui.animation

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the url in the app that handles it, as a browser for a web page. */
fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
