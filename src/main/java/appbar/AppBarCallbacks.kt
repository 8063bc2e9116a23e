/*
 * An interface whose default methods show or hide a page's app bar and fill its title.
 * Implementers supply menuResId and hold the two flags. setupAppBar records the visibility in
 * isToolbarExpandedFlag and then calls updateAppBar, which can also run alone.
 */
package appbar

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * A page with its own app bar: shown or hidden by the page's setting, titled by [menuResId].
 */
interface AppBarCallbacks {
    /** The title of the page's app bar (null: none). */
    val menuResId: Int?
    var hasMenu: Boolean
    var isToolbarExpandedFlag: Boolean

    /** Shows the app bar only when the page asks for it, with the page's title. */
    fun setupAppBar(fragment: Fragment, view: View, isToolbarVisible: Boolean) {
        view.findViewById<View>(com.mitanix.swp.R.id.appBar)?.visibility = if (isToolbarVisible) View.VISIBLE else View.GONE
        isToolbarExpandedFlag = isToolbarVisible
        updateAppBar(fragment)
    }

    /** Sets the page's title again (on every resume, as the language may have changed). */
    fun updateAppBar(fragment: Fragment) {
        // Does nothing when the fragment has no view yet, has none any more, or its layout lacks
        // the title view.
        val title = fragment.view?.findViewById<TextView>(com.mitanix.swp.R.id.appBarTitle) ?: return
        // A null menuResId sets the title to null, so it clears the old text instead of keeping
        // it.
        title.text = menuResId?.let { fragment.getString(it) }
    }
}
