/*
 * Hosts a tabbed pager of event lists whose tabs come from the view model's eventTypes live data.
 * Each emission hands the types to the pager adapter and shows the tab strip only when there are
 * several. The selected page is kept in both currentTab and viewModel.selectedIndex by the page
 * callback, and currentTab is seeded back from the view model when the view is recreated. Each
 * page selection, and each resume, logs a screen-view analytics event naming the selected type's
 * screen.
 */
package com.mitanix.feature_event.ui.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import databinding.NeighbourListsBinding as CardBinding
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.view.OfflineScreenView
import forum.ui.ForumPagerAdapter as EventListPagerAdapter
import com.mitanix.feature_event.ui.viewmodel.EventListsViewModel
import app.res.constants.EventBindingIds
import app.res.constants.EventBindingIds as StringIds
import extensions.setVisible as setVisibleOrGone
import app.dialog.FeatureType
import hosts.AppBarScreen
import app.tabs.TabbedPagerHost
import app.event.model.EventListType
import app.fragment.OfflineScreenHost
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.analytics3.EventFilter
import analytics.ScreenViewName.instance as PageSelectedEvent
import analytics.ScreenName
import analytics.WidgetAnalyticsKt.logEvent

class EventListsFragment :
    BaseFragment<CardBinding>(EventBindingIds.eventLists),
    TabbedPagerHost,
    OfflineScreenHost,
    AppBarScreen {
    override val viewModel: EventListsViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )

    /**
     * Index of the selected page, returned by getCurrentItem; seeded from viewModel.selectedIndex
     * in onViewCreated and updated by pageCallback.
     */
    var currentTab = 0
    override fun getCurrentItem() = currentTab
    override fun isUserInputEnabled(): Boolean = true
    override fun isFragmentBacked() = false
    override val screenName: ScreenName = EventFilter.AllEvents
    override val titleRes = StringIds.eventsTitle
    override val hostView: View? get() = view

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Writing to the view model lets onViewCreated restore this position after the view is
            // rebuilt.
            viewModel.selectedIndex = position
            currentTab = position
            logEvent(
                analytics,
                PageSelectedEvent,
                screenName,
                bundleOf(
                    FirebaseAnalytics.Param.SCREEN_CLASS to
                        (viewModel.eventTypes.value as List<EventListType>?)?.get(position)?.screen?.name
                )
            )
        }
    }

    override fun getPageCallback() = pageCallback

    /**
     * Lazy, so getAdapter returns the same instance every time it is called.
     */
    private val pagerAdapter by lazy { EventListPagerAdapter(this) }
    override fun getAdapter() = pagerAdapter

    /**
     * The type's titleRes is converted with toInt() into a string resource id; the title is null
     * while eventTypes has no value.
     */
    override fun getTabTitle(position: Int) = (viewModel.eventTypes.value as List<EventListType>?)?.get(position)?.titleRes?.let {
        getString(it.toInt())
    }

    override fun getTabLayout(): TabLayout = binding.tabLayout
    override fun getPager(): ViewPager2 = binding.viewPager

    // region overrides
    private var updating = false
    override fun setUpdating(updating: Boolean) { this.updating = updating }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAppBar(view)
        // Restored before setupPager runs, so any read of getCurrentItem during setup sees the
        // previously selected page instead of 0.
        currentTab = viewModel.selectedIndex
        initOfflineScreen(
            viewLifecycleOwner,
            OfflineScreenView.OfflineScreenType.ONLY_OFFLINE_SCREEN,
            FeatureType.EVENT
        )
        TabbedPagerHost.TabbedPagerHelper.setupPager(this, this, savedInstanceState)
        // The observer casts getPager().adapter to EventListPagerAdapter, so it relies on the
        // pager already holding that adapter when a value arrives.
        observeTabs()
    }

    private fun observeTabs() {
        viewModel.eventTypes.observe(viewLifecycleOwner) { tabs ->
            (getPager().adapter as EventListPagerAdapter).setForumTypes(tabs!!)
            // With zero or one type the tab strip is gone; with two or more it is visible.
            binding.tabLayout.setVisibleOrGone(tabs.size > 1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TabbedPagerHost.TabbedPagerHelper.registerPageCallback(this, this)
    }

    override fun onResume() {
        super.onResume()
        // Replays the selection for currentTab, so coming back to the screen on tab 2 stores index
        // 2 again and logs another page-selected event for it.
        pageCallback.onPageSelected(currentTab)
    }
    // endregion
}
