/*
 * Shows the forum lists as tabbed ViewPager2 pages, with the tab set supplied by the view model's
 * tabs LiveData. Through TabbedPagerHost the fragment gives TabbedPagerHelper.setupPager its
 * pager, tab layout, adapter and page callback. Each page selection saves the index here and in
 * the view model, then logs a screen-view event. When tabs arrive they fill the adapter, show the
 * tab strip only for two or more lists, and apply a one-time preselected list. A menu item for
 * adding a forum calls the view model and is shown only when two flags both hold.
 */
package com.mitanix.feature_forum.ui.view

import analytics.ScreenName
import analytics.ScreenViewName.instance as ScreenViewName
import analytics.WidgetAnalyticsKt.logEvent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.model.UserStatus
import com.google.android.material.tabs.TabLayout
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.view.OfflineScreenView
import app.forum.adapter.ForumPagerAdapter as ForumListPagerAdapter
import com.mitanix.feature_forum.ui.viewmodel.ForumListsViewModel
import databinding.NeighbourListsBinding as FragmentForumListsBinding
import extensions.setVisible
import app.dialog.FeatureType
import app.fragment.OfflineScreenHost
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import hosts.AppBarScreen as PagerAppBarHost
import app.tabs.TabbedPagerHost
import resources.ForumBindingIds
import resources.ForumLayoutIds
import resources.ForumMenuIds
import resources.ForumMenuIds as ViewIds
import app.analytics4.ForumScreen

class ForumListsFragment : BaseFragment<FragmentForumListsBinding>(ForumBindingIds.forumLists),
    TabbedPagerHost,
    OfflineScreenHost,
    PagerAppBarHost {
    override val titleRes: Int = ForumLayoutIds.forumTitle
    /**
     * Read on each access, so it always refers to the current view.
     */
    override val hostView: View
        get() = requireView()
    /**
     * Index of the selected page, returned by getCurrentItem; it is loaded from
     * viewModel.currentPage on view creation and updated by every page selection.
     */
    var currentTab: Int = 0
    override fun getCurrentItem() = currentTab
    /**
     * Every call returns the same adapter, built on first use with viewModel.forumItemCreated.
     */
    override fun getAdapter(): ForumListPagerAdapter
        = adapterLazy.value
    override fun getPageCallback(): ViewPager2.OnPageChangeCallback
        = pageChangeListener
    override fun isUserInputEnabled(): Boolean = true
    override fun isFragmentBacked() = false
    override fun getPager(): ViewPager2
        = binding.viewPager
    override fun getTabLayout(): TabLayout
        = binding.tabLayout
    var refreshing = false
    override fun setUpdating(updating: Boolean) { refreshing = updating }
    /**
     * Resolves to navigator, so it keeps the auth state seen on its first read.
     */
    override val screenName: ScreenName
        get() = navigator

    /**
     * Null when the tab list has not loaded yet or the tab has no typeNameResId.
     */
    override fun getTabTitle(position: Int): String? =
        viewModel.tabs.value?.get(position)?.typeNameResId?.let { getString(it) }

    /**
     * The fragment's arguments bundle, when present, is passed as the view model's parameter;
     * otherwise no parameters are given.
     */
    override val viewModel: ForumListsViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }
    /**
     * Selecting page 2, for example, sets currentTab to 2, tells the view model, and logs
     * ForumScreen.All with screen_class set to the name of tab 2's screenName, or null before tabs
     * load.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentTab = position
            viewModel.setCurrentTab(position)
            val listName = viewModel.tabs.value?.get(position)?.screenName?.name
            logEvent(
                analytics,
                ScreenViewName,
                ForumScreen.All,
                bundleOf("screen_class" to listName)
            )
        }
    }
    private val adapterLazy = lazy {
        ForumListPagerAdapter(
            this,
            viewModel.forumItemCreated
        )
    }

    // The analytics screen depends on how far the user got through verification.
    private val navigator: ForumScreen by lazy {
        // Computed only once, so later auth changes do not alter it; a missing app state or
        // authState falls to the else branch.
        when (viewModel.appState.value?.authState) {
            UserStatus.NOT_VERIFIED, UserStatus.MANUAL_VERIFICATION_REQUIRED -> {
                ForumScreen.NotVerified
            }
            UserStatus.VERIFIED, UserStatus.SIGNED_IN -> {
                ForumScreen.All
            }
            UserStatus.DEFAULT, UserStatus.ANONYMOUS -> {
                ForumScreen.NotLoggedIn
            }
            UserStatus.MANUAL_VERIFICATION_WAITING -> {
                ForumScreen.NotVerified
            }
            else -> ForumScreen.NotLoggedIn
        }
    }

    override fun onResume() {
        super.onResume()
        // The list shown is tracked on every resume, as a page selection is.
        pageChangeListener.onPageSelected(currentTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAppBar(view)
        // Set before the pager is set up, so getCurrentItem already returns the stored page by
        // then.
        currentTab = viewModel.currentPage
        // Retry and login taps on the offline screen are both sent to the view model.
        initOfflineScreen(
            viewLifecycleOwner,
            OfflineScreenView.OfflineScreenType.ALL_TYPE_OF_SCREENS,
            FeatureType.FORUM,
            false,
            { viewModel.onRetryClicked() }) { viewModel.onLoginClicked() }
        TabbedPagerHost.TabbedPagerHelper.setupPager(this, this, savedInstanceState)
        observeTabs()
        setupMenu()
    }

    private fun observeTabs() {
        viewModel.tabs.observe(viewLifecycleOwner) { list ->
            with(getPager().adapter as ForumListPagerAdapter) {
                setForumListTypes(list)
            }
            with(binding) {
                // A single list hides the tab strip; two or more lists show it.
                tabLayout.setVisible(list.count() > 1)
            }
            // Jump to the preselected list once, then clear the selection.
            viewModel.forumItemType?.also { type ->
                getPager().currentItem =
                    list.indexOf(list.firstOrNull { f -> f.name == type.name })
                // Clearing the type keeps later tab updates from moving the pager again.
                viewModel.forumItemType = null
            }
        }
    }

    private fun setupMenu() {
        // Tied to viewLifecycleOwner at RESUMED, so the menu exists only while the view is
        // resumed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(ForumMenuIds.forumLists, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return if (menuItem.itemId == ViewIds.addForum) {
                    viewModel.addForum()
                    true
                } else {
                    // Returning false leaves other menu items to other handlers.
                    false
                }
            }

            override fun onPrepareMenu(menu: Menu) {
                // Hidden unless the menu is enabled and the settings flag is true; settings that
                // have not loaded also hide it.
                menu.findItem(ViewIds.addForum)?.isVisible =
                    viewModel.isMenuEnabled and (viewModel.settingsLiveData.value?.isForumsAndMarketEnabled == true)
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
