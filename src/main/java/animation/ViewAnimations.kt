/*
 * These are thin wrappers: refresh setup goes to setupRefresh, and the fades mirror the View
 * extension. fadeOut sets GONE only after its fade ends.
 */
package animation

import app.ui.animation.setupRefresh

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The list screens' small view animations: pull to refresh, and fading a view in or out. */
object ViewAnimations {
    fun setOnRefresh(layout: SwipeRefreshLayout, onRefresh: () -> Unit) = layout.setupRefresh(onRefresh)

    fun fadeIn(view: View, duration: Long = 300L) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).start()
    }

    /**
     * The view keeps its layout space until the end action hides it.
     */
    fun fadeOut(view: View, duration: Long = 300L) {
        view.animate().alpha(0f).setDuration(duration).withEndAction { view.visibility = View.GONE }.start()
    }
}
