/*
 * Gives a view a generated id only when it has none.
 */
package views

import android.view.View

/** Gives a view built in code an id of its own, so the framework can save and restore its state. */
fun attach(view: View) {
    if (view.id == View.NO_ID) view.id = View.generateViewId()
}
