/*
 * Lets the window draw edge to edge and pads views by the system bar insets they receive.
 */
package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/** The screen draws behind the status bar (its header image reaches the top edge). */
fun Fragment.setupSystemBars() {
    WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
}

/** Keeps the view's content clear of the system bars: their heights are added to its padding. */
fun View.applySystemBarPadding() {
    // Padding is captured once at setup, so repeated inset dispatches replace the added bar
    // heights instead of stacking them.
    val top = paddingTop
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, top + bars.top, view.paddingRight, bottom + bars.bottom)
        insets
    }
}
