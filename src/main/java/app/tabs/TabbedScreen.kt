/*
 * Gives tab screens TabsHost's app bar and an up arrow that calls navigateUp.
 */
package app.tabs

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.mitanix.swp.R
import tabs.TabsHost

/** A screen opened from the app's tabs: the app bar of [TabsHost], whose arrow goes back by navigation. */
interface TabbedScreen : TabsHost {

    fun Fragment.bindAppBar(view: View) = setupAppBar(view)

    fun Fragment.registerAppBarListener() {
        // Uses navigateUp rather than the activity's back dispatcher, unlike
        // AppBarListener.setupNavigation.
        view?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { findNavController().navigateUp() }
    }
}
