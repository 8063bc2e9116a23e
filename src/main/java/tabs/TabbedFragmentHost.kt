/*
 * Adds screen-side hooks to TabbedPagerHost. bindView titles the toolbar when a title exists,
 * while setupPager and attachFragment forward this host and the fragment to
 * TabbedPagerHelper.setupPager and registerPageCallback. The implementer supplies the title, the
 * page index setter and the updating flag.
 */
package tabs

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.tabs.TabbedPagerHost
import com.mitanix.swp.R

/**
 * A screen whose tabs are pages of fragments: its title goes on the screen's toolbar, the pager is
 * set up on the host's page, and the page callback goes again with the view.
 */
interface TabbedFragmentHost : TabbedPagerHost {

    fun getTitleRes(): Int?

    fun setPageIndex(index: Int)

    fun isUpdating(): Boolean

    /**
     * The enter transition is not held for the pager's first draw: the pager stands behind its
     * placeholder until the tabs load, and they load once the screen has resumed, which a held
     * transition would keep from happening.
     */
    override fun isFragmentBacked(): Boolean = false

    fun bindView(view: View) {
        // A null title, or a layout without a toolbar, leaves the toolbar's title untouched.
        getTitleRes()?.let { view.findViewById<Toolbar>(R.id.toolbar)?.setTitle(it) }
    }

    fun setupPager(fragment: Fragment, savedInstanceState: Bundle?) =
        TabbedPagerHost.TabbedPagerHelper.setupPager(this, fragment, savedInstanceState)

    fun attachFragment(fragment: Fragment) =
        TabbedPagerHost.TabbedPagerHelper.registerPageCallback(this, fragment)
}
