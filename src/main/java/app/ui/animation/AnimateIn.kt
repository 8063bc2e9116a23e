/*
 * Alpha is reset to 0 before the view is shown, so the 300 ms fade always starts fully
 * transparent.
 */
package app.ui.animation

import android.view.View

/** Shows this view by fading it in. */
fun View.animateIn() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(300L).start()
}
