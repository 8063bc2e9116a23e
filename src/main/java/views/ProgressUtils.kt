/*
 * Offers many names for three visibility states. show and visible give VISIBLE. hide, gone,
 * setGone and hideProgress give GONE. invisible and setInvisible give INVISIBLE. The boolean
 * setters choose between VISIBLE and GONE, except setVisibleOrInvisible, which keeps the view's
 * space. Changing show, hide or setVisible changes every alias that calls it.
 */
package views

import android.util.TypedValue
import android.view.View
import android.widget.TextView

/** Visibility helpers of the screens' views (loading indicators, optional rows, placeholders). */
object ProgressUtils {

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun visible(view: View) = show(view)

    /** Removes the view from the layout (GONE). */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View) = hide(view)

    @JvmStatic
    fun setGone(view: View) = hide(view)

    @JvmStatic
    fun hideProgress(view: View) = hide(view)

    /** Hides the view but keeps its space (INVISIBLE). */
    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun setInvisible(view: View) = invisible(view)

    /** Shows the view when [visible], else removes it from the layout. */
    @JvmStatic
    @JvmOverloads
    fun setVisible(view: View, visible: Boolean = true) {
        // JvmOverloads also gives Java a setVisible(view), which shows the view.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisibleIf(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun visibleIf(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) = setVisible(view, visible)

    /** Shows the view when [visible], else hides it keeping its space. */
    @JvmStatic
    fun setVisibleOrInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** Removes a text view that has nothing to show. */
    @JvmStatic
    fun hideIfEmpty(view: TextView) = setVisible(view, !view.text.isNullOrBlank())

    /** Gives the view the theme's touch ripple. */
    @JvmStatic
    fun applyRipple(view: View) {
        val value = TypedValue()
        // Passing true follows the theme attribute to its drawable. When the theme lacks the
        // attribute, the foreground is left as it was.
        if (view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            view.foreground = view.context.getDrawable(value.resourceId)
        }
        // This is set even when no ripple was found, so the view takes taps either way.
        view.isClickable = true
    }
}
