/*
 * Two helpers for links: sharing text through the system chooser, and adding a scheme to bare
 * addresses.
 */
package utils

import android.content.Context
import android.content.Intent

/** Offers the text (a link) to the apps that share plain text. */
fun Context.share(text: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    // NEW_TASK lets a context that is not an activity, such as the application, start the chooser.
    startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The address as a browser opens it: one given without a scheme gets "https://". */
fun String.toWebUrl(): String = if (contains("://")) this else "https://$this"
