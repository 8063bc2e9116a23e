/*
 * Hands a URL to whichever app handles ACTION_VIEW, as a new task so that any Context can start
 * it.
 */
package browser

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a web page (an outside sign-in provider's page, a link) in the device's browser. */
object CustomTabs {

    fun launch(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
