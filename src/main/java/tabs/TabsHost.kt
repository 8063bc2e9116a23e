/*
 * setupAppBar titles the layout's toolbar and routes its navigation icon to the activity's back
 * dispatcher, and clearAppBar removes that click listener again. A layout without a toolbar makes
 * both do nothing.
 */
package tabs

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.mitanix.swp.R

/**
 * A screen with its own app bar: the toolbar in its layout shows [titleResId] and its navigation
 * icon goes back.
 */
interface TabsHost {
    val titleResId: Int

    fun Fragment.setupAppBar(view: View) {
        view.findViewById<Toolbar>(R.id.toolbar)?.apply {
            setTitle(titleResId)
            // The activity is read at tap time, so a tap after the fragment has been detached does
            // nothing.
            setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
    }

    /** Drops the toolbar's listener, which holds the fragment, when the view goes. */
    fun Fragment.clearAppBar() {
        view?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener(null)
    }
}
