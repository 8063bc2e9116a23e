/*
 * Replaces a TextView's start and end compound drawables.
 */
package viewutils

import android.graphics.drawable.Drawable
import android.widget.TextView

/** Sets the drawables at the text's start and end (either may be null), keeping top and bottom. */
fun TextView.setIconDrawables(start: Drawable? = null, end: Drawable? = null) {
    val current = compoundDrawablesRelative
    // The array runs start, top, end, bottom, so indexes 1 and 3 keep top and bottom; a null start
    // or end removes that side.
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, current[1], end, current[3])
}
