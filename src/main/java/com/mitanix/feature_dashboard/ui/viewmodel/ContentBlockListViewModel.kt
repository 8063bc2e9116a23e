/*
 * Backs the list of one category's content blocks on a dashboard tab. The list comes straight from
 * the category repository, which is refetched on every resume. A tapped block is logged to
 * analytics and then opened in its detail screen on the same tab.
 */
package com.mitanix.feature_dashboard.ui.viewmodel

import analytics.logAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.events2.ActionEvent
import app.analytics.events2.BlockEvent
import app.analytics.events2.ContentBlockScreen
import app.analytics.events2.ContentEvent
import app.dashboard.CategoryContentBlockRepository
import app.dashboard2.ContentBlock
import app.model.NavigationItem
import app.model.ScreenTab
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import navigator.DashboardNavigator
import app.store.GuestSelectionSource
import viewmodel.ListViewModelEnabled

/**
 * The content blocks of one category on one dashboard tab, titled by the category; a tapped block
 * opens its detail.
 */
class ContentBlockListViewModel(
    private val dashboardNavigator: DashboardNavigator,
    private val dashboardType: ScreenTab,
    category: String,
    categoryContentBlockRepository: CategoryContentBlockRepository,
    private val analytics: FirebaseAnalytics
) : ViewModel(), ProgressViewModel, ListViewModelEnabled<ContentBlock> {

    private val progressData = MutableLiveData(false)
    override fun getProgressData() = progressData

    val title: String = category
    /**
     * The repository is only cast, so it must be a GuestSelectionSource of ContentBlock; the list
     * screen reads and refreshes it through this property.
     */
    @Suppress("UNCHECKED_CAST")
    override val listLiveData = categoryContentBlockRepository as GuestSelectionSource<ContentBlock>

    fun onItemClicked(item: NavigationItem) {
        // The tapped item must hold a ContentBlock, or the cast throws before anything is logged
        // or opened.
        analytics.logAction(
            itemId = (item.item as ContentBlock).id.toString(),
            action = ActionEvent.CardTap,
            context = BlockEvent.BlockContent,
            event = ContentEvent.Content,
            screen = ContentBlockScreen.ContentBlockList
        )
        // The event is logged before navigating, so every opened block is recorded once for each
        // tap.
        dashboardNavigator.openContentBlock(dashboardType, item)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Fetching on every resume means a return from the detail screen shows current blocks.
        listLiveData.fetch()
    }
}
