/*
 * Only creates the platform toast for a string resource; the caller must still call show() for it
 * to appear.
 */
package app.toast

import android.content.Context
import android.widget.Toast

/** Makes the app's toasts. */
object ToastFactory {
    fun makeText(context: Context, resId: Int, duration: Int): Toast =
        Toast.makeText(context, resId, duration)
}
