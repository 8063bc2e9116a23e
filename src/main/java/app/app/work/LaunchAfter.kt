/*
 * The delay is truncated to whole milliseconds, and no handle is returned to cancel the post.
 */
package app.app.work

import android.os.Handler
import android.os.Looper
import kotlin.time.Duration

/** Runs [block] on the main thread once [delay] has passed. */
fun launchAfter(delay: Duration, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delay.inWholeMilliseconds)
}
