/*
 * Default methods run a screen's opening in order. attachLifecycle postpones the fragment's enter
 * transition. attachHeader releases it at the header's first pre-draw and fades attachmentViews in
 * from transparent. restoreState, given saved state, stops that fade and shows the views fully.
 * restoreState must run after attachHeader, because a later attachHeader would set alpha back to
 * zero.
 */
package attachments

import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment

/**
 * A detail screen that opens from a list card: its enter transition waits until its header is
 * about to draw, and its [attachmentViews] (header, content) then fade in. Re-created from saved
 * state, the views show at once.
 */
interface AttachmentSupport {

    /** Whether the screen shows its own attachment button in the app bar. */
    val screenAttachmentButtonId: Boolean

    /** The views that fade in when the screen opens. */
    val attachmentViews: List<View>?

    /** Holds the enter transition until [attachHeader] has the header ready (call from onCreate). */
    fun Fragment.attachLifecycle() = postponeEnterTransition()

    /** Starts the held transition before the header first draws, and fades the views in. */
    fun Fragment.attachHeader(view: View) {
        // The listener removes itself after the first pre-draw, so the transition starts once; if
        // the view never draws, the transition stays postponed.
        OneShotPreDrawListener.add(view) { startPostponedEnterTransition() }
        attachmentViews?.forEach { it?.apply { alpha = 0f; animate().alpha(1f).setDuration(FADE_MILLIS).start() } }
    }

    /** After a re-creation the views show at once, without the fade. */
    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        // Cancelling first keeps a running fade from overwriting the full alpha that is set next.
        attachmentViews?.forEach { it?.apply { animate().cancel(); alpha = 1f } }
    }

    companion object {
        const val FADE_MILLIS = 300L
    }
}
