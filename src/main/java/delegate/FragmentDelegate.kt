/*
 * Gives a fragment a postponed enter transition that starts just before its view first draws,
 * while the View entries of items fade in. restoreViewState, which runs after setUpView in the
 * lifecycle, stops the fade when the fragment comes back from saved state.
 */
package delegate

import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment

/**
 * A screen whose enter transition starts once its view is about to draw, and whose [items] (views)
 * then fade in; re-created from saved state they show at once.
 */
interface FragmentDelegate {

    val items: List<*>?

    fun setUpView(fragment: Fragment, view: View) {
        // The listener fires once, just before the first draw, and then removes itself.
        OneShotPreDrawListener.add(view) { fragment.startPostponedEnterTransition() }
        // Entries of items that are not Views are skipped.
        items?.filterIsInstance<View>()?.forEach { it.alpha = 0f; it.animate().alpha(1f).setDuration(FADE_MILLIS).start() }
    }

    fun restoreViewState(fragment: Fragment, savedInstanceState: Bundle?) {
        // A fresh screen keeps the fade. Only a restored one jumps to full opacity.
        if (savedInstanceState == null) return
        items?.filterIsInstance<View>()?.forEach { it.animate().cancel(); it.alpha = 1f }
    }

    companion object {
        const val FADE_MILLIS = 300L
    }
}
