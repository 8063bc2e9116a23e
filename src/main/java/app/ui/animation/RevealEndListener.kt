/*
 * Animator listener that calls show() on its view when an animation ends; revealShow attaches it
 * to both of its reveal animators.
 */
package app.ui.animation

import extensions.show
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class RevealEndListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.show()
    }
}
