/*
 * Helpers for screens: view visibility, a navigation result from the back stack, closing the
 * keyboard and readying an image view.
 */
package extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController

/** Makes the view visible. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Shows the view when [condition] holds, else removes it from the layout. */
fun View.visibleIf(condition: Boolean) = setVisible(condition)

/** The result that the screen opened from here leaves under [key] in this screen's back stack entry. */
fun <T> Fragment.getNavigationResult(key: String): LiveData<T>? =
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)

/** Closes the soft keyboard over this activity. */
fun android.app.Activity.hideKeyboard() {
    // With nothing focused, the decor view still supplies a window token for the call.
    val focus = currentFocus ?: window.decorView
    (getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
        .hideSoftInputFromWindow(focus.windowToken, 0)
}

/** Makes the image view ready for an image to be loaded into it: empty and visible. */
fun android.widget.ImageView.prepare() {
    // Clearing first means an earlier image is not shown while the next one loads.
    setImageDrawable(null)
    visibility = View.VISIBLE
}
