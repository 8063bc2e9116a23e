/*
 * Fades a screen's listed views in.
 */
package media

import android.view.View

/** A detail screen whose [trackedViews] (header, price, images, contacts) fade in when it opens. */
interface TrackedViewsHost {

    val trackedViews: List<View?>?

    /** Fades the tracked views in (call from onViewCreated). */
    fun setupTrackedViews(view: View) {
        // A null list and null entries are skipped; each view jumps to alpha 0, then animates to 1
        // over 300 ms.
        trackedViews?.forEach { it?.apply { alpha = 0f; animate().alpha(1f).setDuration(FADE_MILLIS).start() } }
    }

    companion object {
        const val FADE_MILLIS = 300L
    }
}
