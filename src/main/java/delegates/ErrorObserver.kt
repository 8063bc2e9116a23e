/*
 * Shows a view model's error string resource on a text input field.
 */
package delegates

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.TextInputLayout

/**
 * A form whose view model reports its validation message as a string resource (null for none):
 * the message shows on the form's field while the view lives.
 */
interface ErrorObserver {
    fun Fragment.observeError(error: LiveData<Int?>, field: TextInputLayout) {
        // Tied to viewLifecycleOwner, so the observer goes away with the view. A null id clears
        // the error.
        error.observe(viewLifecycleOwner) { field.error = it?.let(::getString) }
    }
}
