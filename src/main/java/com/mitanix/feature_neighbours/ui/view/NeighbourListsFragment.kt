/*
 * Hosts a swipeable pager of neighbour lists, with one tab per location, and hands its pager, tab
 * layout, adapter and page state to the TabbedPagerHost and TabbedFragmentHost contracts. When the
 * view is created, it restores the page index from the view model and sets up the pager. It then
 * shows skeleton placeholders over the pager and tabs until the view model's mappedLocations
 * emits. Each emission hides the placeholders, shows the tabs only when locations exist, and
 * passes the list to the adapter. The selected page is written back to the view model, which keeps
 * it across view recreation.
 */
package com.mitanix.feature_neighbours.ui.view

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import app.adapters.NeighbourPagerAdapter as NeighbourListPagerAdapter
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListsViewModel
import databinding.NeighbourListsBinding
import app.analytics.events.NeighboursScreen
import org.koin.core.parameter.emptyParametersHolder as emptyParameters
import org.koin.core.parameter.parametersOf
import resources.NeighboursBindingIds
import resources.NeighboursBindingIds as StringResources
import resources.NeighboursBindingIds as TabConfigurations
import com.ethanhua.skeleton.Skeleton
import tabs.TabbedFragmentHost
import app.tabs.TabbedPagerHost
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.setVisible
import com.mitanix.baseapp.ui.view.fragment.viewScoped

class NeighbourListsFragment :
    BaseFragment<NeighbourListsBinding>(NeighboursBindingIds.layout),
    TabbedPagerHost,
    TabbedFragmentHost {

    /**
     * When the fragment has arguments, the whole bundle goes to Koin as a parameter. Without
     * arguments, an empty parameter holder is used.
     */
    override val viewModel: NeighbourListsViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: emptyParameters() }
    )

    // ---------------------------------------------------------------------
    // Pager / Tabs config provided to the host
    // ---------------------------------------------------------------------

    override val screenName: NeighboursScreen.NeighboursList = NeighboursScreen.NeighboursList

    override fun getPager(): ViewPager2 = binding.viewPager

    override fun getTabLayout(): TabLayout = binding.tabLayout

    override fun getAdapter(): NeighbourListPagerAdapter = tabAdapter

    override fun getTitleRes(): Int? = StringResources.title

    /** Tab title for the given position, taken from the view model's locations. */
    override fun getTabTitle(position: Int): String? {
        // Each location is a pair whose second element is the tab title. Before the locations
        // arrive, or for a position past the end of the list, this returns null.
        return viewModel.mappedLocations.value?.get(position)?.second
    }

    override fun isUserInputEnabled(): Boolean = true

    /**
     * Seeded from viewModel.selectedIndex in onViewCreated and reported back through
     * getCurrentItem.
     */
    private var pageIndex: Int = 0
    override fun getCurrentItem(): Int = pageIndex
    override fun setPageIndex(index: Int) { pageIndex = index }

    /**
     * This class only stores the flag for the host through setUpdating and isUpdating; its own
     * code never reads it.
     */
    private var suppressPageChange: Boolean = false
    override fun isUpdating(): Boolean = suppressPageChange
    override fun setUpdating(updating: Boolean) { suppressPageChange = updating }

    /**
     * Created on the first getAdapter call. Because it belongs to the fragment rather than to a
     * view, one adapter is reused across view recreations.
     */
    private val tabAdapter by lazy { NeighbourListPagerAdapter(this) }

    override fun getPageCallback(): ViewPager2.OnPageChangeCallback = pageChangeCallback

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The view model holds the selection, so the next onViewCreated restores it through
            // setPageIndex.
            viewModel.selectedIndex = position
        }
    }

    /**
     * Built on first read for each view, so binding is only touched once the view exists;
     * onViewCreated is the first place it is read.
     */
    private val viewPagerMediator by viewScoped {
        Skeleton.bind(binding.viewPager)
            .load(NeighboursBindingIds.viewPagerId)
            .color(TabConfigurations.defaultConfig)
            .show()
    }

    private val tabLayoutMediator by viewScoped {
        Skeleton.bind(binding.tabLayout)
            .load(NeighboursBindingIds.tabLayoutId)
            .color(TabConfigurations.defaultConfig)
            .show()
    }

    // ---------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------

    override fun onDestroyView() {
        super.onDestroyView()
        attachFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindView(view)
        // The saved index is set before setupPager runs, so getCurrentItem already returns it
        // during setup.
        setPageIndex(viewModel.selectedIndex)
        setupPager(this, savedInstanceState)
        observeTabs()
    }

    private fun observeTabs() {
        // The first read here builds both skeletons for the current view.
        viewPagerMediator.show()
        tabLayoutMediator.show()

        viewModel.mappedLocations.observe(viewLifecycleOwner) { locations ->
            // The placeholders stay visible until the locations arrive.
            viewPagerMediator.hide()
            tabLayoutMediator.hide()
            // A null or empty location list hides the tab strip, while the pager still receives
            // the list.
            binding.tabLayout.setVisible(!locations.isNullOrEmpty())
            (getPager().adapter as NeighbourListPagerAdapter).setLocations(locations)
        }
    }
}
