package app.tabs

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.mitanix.swp.R

/** A screen opened from the app's tabs: its app bar shows its title, and the bar's arrow goes back. */
interface TabbedScreen {

    val titleResId: Int

    fun Fragment.bindAppBar(view: View) {
        view.findViewById<Toolbar>(R.id.toolbar)?.setTitle(titleResId)
    }

    fun Fragment.registerAppBarListener() {
        view?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { findNavController().navigateUp() }
    }
}
