/*
 * The alpha restarts from zero on each call, so an already visible view replays the whole fade.
 */
package animation

import android.view.View

/** Fades the view in from transparent. */
fun View.fadeIn(duration: Long = 300L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}
