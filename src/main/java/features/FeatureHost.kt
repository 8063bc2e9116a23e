/*
 * Callers run initFeature in onCreate, then bindFeature once the view exists, then restoreFeature
 * with the saved state, which skips the fade for a re-created screen.
 */
package features

import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment

/**
 * A detail screen that opens from a list: its enter transition waits until its view is about to
 * draw, and its [loadingViews] then fade in; re-created from saved state they show at once.
 */
interface FeatureHost {

    /**
     * A null list or a null entry is skipped.
     */
    val loadingViews: List<View?>?

    /** Holds the enter transition (call from onCreate). */
    fun initFeature(fragment: Fragment) = fragment.postponeEnterTransition()

    /** Starts the held transition before the view first draws, and fades the views in. */
    fun bindFeature(fragment: Fragment, view: View) {
        // The listener runs once just before the first draw and then removes itself.
        OneShotPreDrawListener.add(view) { fragment.startPostponedEnterTransition() }
        loadingViews?.forEach { it?.apply { alpha = 0f; animate().alpha(1f).setDuration(FADE_MILLIS).start() } }
    }

    fun restoreFeature(fragment: Fragment, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        // Cancels the fades that bindFeature started and shows the views fully.
        loadingViews?.forEach { it?.apply { animate().cancel(); alpha = 1f } }
    }

    companion object {
        const val FADE_MILLIS = 300L
    }
}
