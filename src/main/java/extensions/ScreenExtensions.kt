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
