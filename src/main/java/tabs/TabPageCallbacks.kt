/*
 * Adapts a screen's plain getters to TabbedPagerHost: each override returns the matching method,
 * so the pager, adapter, tab layout, starting page and page callback come from the implementer.
 * The remaining host answers are fixed: not fragment backed, user input disabled, no tab titles,
 * and setUpdating ignored. setupTabs hands this host to TabbedPagerHelper.setupPager together with
 * the fragment and the saved state.
 */
package tabs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.tabs.TabbedPagerHost
import com.google.android.material.tabs.TabLayout

/**
 * A screen whose pages sit in a pager without a tab strip of its own: its pager, adapter, page
 * callback and starting page are handed to [TabbedPagerHost] under these names.
 */
interface TabPageCallbacks : TabbedPagerHost {

    fun tabPosition(): Int

    fun pageChangeCallback(): ViewPager2.OnPageChangeCallback

    fun viewPager(): ViewPager2?

    fun tabLayout(): TabLayout?

    fun pagerAdapter(): FragmentStateAdapter

    override fun getPager(): ViewPager2? = viewPager()

    override fun getAdapter(): FragmentStateAdapter = pagerAdapter()

    override fun getTabLayout(): TabLayout? = tabLayout()

    /**
     * The starting page is read from tabPosition each time the host asks, not stored here.
     */
    override fun getCurrentItem(): Int = tabPosition()

    override fun getPageCallback(): ViewPager2.OnPageChangeCallback = pageChangeCallback()

    override fun isFragmentBacked(): Boolean = false

    override fun isUserInputEnabled(): Boolean = false

    override fun setUpdating(updating: Boolean) {}

    override fun getTabTitle(index: Int): String? = null

    fun setupTabs(fragment: Fragment, savedInstanceState: Bundle?) =
        TabbedPagerHost.TabbedPagerHelper.setupPager(this, fragment, savedInstanceState)
}
