/*
 * Sets a text view to 22 sp and bold and keeps its current font family; sp follows the user's font
 * scale.
 */
package extensions

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

/** Gives a widget's header title the home tab's (mainboard's) larger, bold title look. */
fun TextView.applyMainboardStyle() {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
    setTypeface(typeface, Typeface.BOLD)
}
