/*
 * Defines the view of a dialog that a button action receives, and the listener type, a fun
 * interface so that actions can be written as lambdas.
 */
package dialogs

import android.view.View

/** A dialog as its buttons' actions see it: its own view (if it was given one) and dismiss. */
interface Dialog2 {
    val dialogView: View?

    fun show()

    fun dismiss()
}

/** A dialog button's action; which is the button (DialogInterface.BUTTON_POSITIVE / _NEGATIVE). */
interface DialogItem {
    fun interface Listener {
        fun onClick(dialog: Dialog2?, which: Int)
    }
}
