/*
 * Adds a forward arrow, tinted like the text, to a text view's compound drawables on the side
 * chosen by layout direction.
 */
package extensions

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mitanix.swp.R

/**
 * Puts the forward arrow at the end of the text (the reading end: right in left-to-right layouts),
 * keeping the drawable at the start.
 */
fun TextView.rightArrow() {
    val isLTR = layoutDirection == View.LAYOUT_DIRECTION_LTR
    val (left, top, right, bottom) = compoundDrawables
    // mutate keeps the tint off other uses of the icon, and setCompoundDrawables needs the bounds
    // set.
    val arrow = ContextCompat.getDrawable(context, R.drawable.ic_arrow_forward)?.mutate()?.apply {
        setTintList(textColors)
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    setCompoundDrawables(if (isLTR) left else arrow, top, if (isLTR) arrow else right, bottom)
}
