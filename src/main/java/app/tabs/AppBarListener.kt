/*
 * Sets up a toolbar screen whose content is a ViewPager2 of tabs: the implementing fragment
 * supplies the adapter, pager, tab strip and flags, and calls setupTabs once its view exists.
 */
package app.tabs

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mitanix.swp.R

/**
 * A screen under a toolbar whose content is a pager of tabs: [setupTabs] puts [adapter] on [pager]
 * at [defaultTab], with [tab] as its tab strip when there is one.
 */
interface AppBarListener {

    val adapter: FragmentStateAdapter

    val pageChangeCallback: ViewPager2.OnPageChangeCallback

    /** Set while the pager is being set up (false on a restore until it is done). */
    var isBusy: Boolean

    val isFragmentActive: Boolean

    val defaultTab: Int

    /** The toolbar's title, or null for none. */
    val titleRes: Int?

    val tab: TabLayout?

    /** Whether the user may swipe between the tabs. */
    val keepTabs: Boolean

    val pager: ViewPager2?

    fun onFragmentViewChanged(view: View) {
        titleRes?.let { view.findViewById<Toolbar>(R.id.toolbar)?.setTitle(it) }
    }

    fun setupTabs(savedInstanceState: Bundle?) {
        // On a restore isBusy drops to false first, so it stays false if there is no pager and the
        // method returns early.
        if (savedInstanceState != null) isBusy = false
        val pager = pager ?: return
        // The pager saves no state (as the first commit's pager helper has it): the adapter lives
        // as long as the screen, so the pager made again after Back takes it as it is.
        pager.isSaveEnabled = false
        pager.isUserInputEnabled = keepTabs
        // Registered before the adapter and setCurrentItem, so the callback is in place when the
        // pager moves to defaultTab; each call adds it again, so run setupTabs once per pager.
        pager.registerOnPageChangeCallback(pageChangeCallback)
        pager.adapter = adapter
        pager.setCurrentItem(defaultTab, false)
        // TabLayoutMediator needs the pager's adapter already set when attached, so this comes
        // after it; the empty lambda sets no tab text or icon.
        tab?.let { strip -> TabLayoutMediator(strip, pager) { _, _ -> }.attach() }
        isBusy = true
    }

    /** The toolbar's back arrow leaves the screen. */
    fun Fragment.setupNavigation() {
        view?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            // Goes through the back dispatcher, so back callbacks the screen registered run as
            // they do for system Back.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
