/*
 * Sets a view's visibility: visible, gone with no space kept, invisible with its space kept, or
 * visible or gone by a flag.
 */
package extensions

import android.view.View

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Hides the view but keeps its space in the layout (INVISIBLE). */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/** Shows the view when [visible], else removes it from the layout. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
