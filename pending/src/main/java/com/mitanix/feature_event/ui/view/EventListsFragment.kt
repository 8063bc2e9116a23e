package com.mitanix.feature_event.ui.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import basebinding.CardBinding
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.view.OfflineScreenView
import com.mitanix.feature_event.ui.adapter.EventListPagerAdapter
import com.mitanix.feature_event.ui.viewmodel.EventListsViewModel
import app.res.constants.EventBindingIds
import eventres.StringIds
import extensions.setVisibleOrGone
import app.dialog.FeatureType
import hosts.AppBarScreen
import app.tabs.TabbedPagerHost
import app.event.model.EventListType
import offline.OfflineScreenHost
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.analytics3.EventFilter
import tracking.PageSelectedEvent
import analytics.ScreenName
import tracking.logEvent

class EventListsFragment :
    BaseFragment<CardBinding>(EventBindingIds.eventLists),
    TabbedPagerHost,
    OfflineScreenHost,
    AppBarScreen {
    override val viewModel: EventListsViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )

    override var currentTab = 0
    override val tabsEnabled: Boolean = true
    override val screenName: ScreenName = EventFilter.AllEvents
    override val titleRes = StringIds.eventsTitle
    override val contentView: View? by lazy { view }

    override val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.onTabSelected(position)
            // The screen class comes from the tab at the selected position; if the tab list is not
            // loaded yet, the value logged is null.
            logEvent(
                analytics,
                PageSelectedEvent,
                screenName,
                bundleOf(
                    FirebaseAnalytics.Param.SCREEN_CLASS to
                        (viewModel.eventListTypes.value as List<EventListType>?)?.get(position)?.screen?.screenClass
                )
            )
        }
    }

    override val pagerAdapter by lazy { EventListPagerAdapter(this) }

    /**
     * The title resource is looked up by position in the current tab list; with no list loaded the
     * title is null.
     */
    override fun getTabTitle(position: Int) = (viewModel.eventListTypes.value as List<EventListType>?)?.get(position)?.titleRes?.let {
        getString(it.toInt())
    }

    override fun getTabLayout(): TabLayout = binding.tabLayout
    override fun getPager(): ViewPager2 = binding.viewPager

    // region overrides
    override var updating = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAppBar(view)
        // The starting tab is taken from the view model before the saved state is restored, so a
        // restored tab replaces it.
        currentTab = viewModel.initialTab
        showOfflineScreen(
            viewLifecycleOwner,
            OfflineScreenView.OfflineScreenType.ONLY_OFFLINE_SCREEN,
            FeatureType.EVENT
        )
        restoreState(savedInstanceState)
        observeTabs()
    }

    private fun observeTabs() {
        // Each new tab list replaces the pager's tabs; the tab strip is shown only when there is
        // more than one tab, because a single list needs no switching.
        viewModel.eventListTypes.observe(viewLifecycleOwner) { tabs ->
            (getPager().adapter as EventListPagerAdapter).updateTabs(tabs!!)
            binding.tabLayout.setVisibleOrGone(tabs.size > 1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the fragment's state after its view is destroyed so the next view starts clean.
        initFragment()
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, including when returning from another screen.
        trackScreen()
    }
    // endregion
}
