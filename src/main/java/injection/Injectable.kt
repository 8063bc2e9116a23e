/*
 * Callers run injectFragment before the fragment is shown, injectView once the view exists, and
 * injectState with the saved state.
 */
package injection

import android.os.Bundle
import android.transition.Fade
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A detail screen whose main views fade in as it opens: the screen itself fades in, its
 * [visibleViews] come in one after another once its view exists, and a screen restored from saved
 * state shows them at once.
 */
interface Injectable {

    val visibleViews: List<View?>?

    fun injectFragment(fragment: Fragment) {
        fragment.enterTransition = Fade()
    }

    fun injectView(fragment: Fragment, view: View) {
        // Nulls are dropped before counting, so three views start at 0, 60 and 120 ms; at 250 ms
        // each, the last is fully shown at 370 ms.
        visibleViews?.filterNotNull()?.forEachIndexed { index, shown ->
            shown.alpha = 0f
            shown.animate().alpha(1f).setStartDelay(index * REVEAL_STEP_MS).setDuration(REVEAL_MS).start()
        }
    }

    fun injectState(fragment: Fragment, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        visibleViews?.filterNotNull()?.forEach {
            // Cancelling stops the pending fades before alpha is set to full.
            it.animate().cancel()
            it.alpha = 1f
        }
    }

    private companion object {
        const val REVEAL_MS = 250L
        const val REVEAL_STEP_MS = 60L
    }
}
