/*
 * Does nothing if the fragment has no view yet or no toolbar with that id, so call it after the
 * view is created.
 */
package app.ui.toolbar

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.mitanix.swp.R

/** A detail screen's toolbar: its navigation (back) icon goes back. */
fun setupDetailToolbar(fragment: Fragment) {
    fragment.view?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { fragment.findNavController().navigateUp() }
}
