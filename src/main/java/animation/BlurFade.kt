/*
 * Both functions animate the blur view's alpha through its ViewPropertyAnimator. Each returns
 * without doing anything once the fragment has no view.
 */
package animation

import android.view.View
import androidx.fragment.app.Fragment
import com.mitanix.baseapp.ui.view.view.realtimeblurview.RealtimeBlurView

/** Fades the blur over the splash in over [duration] ms, while the fragment still has its view. */
fun fadeInBlur(fragment: Fragment, blurView: RealtimeBlurView, duration: Long = 500L) {
    if (fragment.view == null) return
    // The alpha is reset to transparent first, so the fade always starts from zero even when the
    // blur is already visible.
    blurView.alpha = 0f
    blurView.visibility = View.VISIBLE
    blurView.animate().alpha(1f).setDuration(duration).start()
}

/** Fades the blur out and then removes it from the layout. */
fun fadeOutBlur(fragment: Fragment, blurView: RealtimeBlurView, duration: Long = 500L) {
    if (fragment.view == null) return
    blurView.animate().alpha(0f).setDuration(duration).withEndAction { blurView.visibility = View.GONE }.start()
}
