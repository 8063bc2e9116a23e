package com.mitanix.feature_neighbours.ui.viewmodel

import analytics.ScreenName
import analytics.logAction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.Company
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.analytics.events.ContentEvent
import app.analytics.events.NeighbourEvent
import app.analytics.events.NeighboursScreen
import app.analytics.events.UiEvent
import app.model.NavigationItem
import app.neighbours2.NeighboursCompaniesLoader
import app.store.SingleEventLiveData
import app.navigation.NeighboursNavigator
import refresh.Refreshable
import paging.SelectionHost

/**
 * [NeighbourListViewModel] drives the Neighbour list for a given [locationId].
 *
 * @property locationId Location id of this page.
 * @property listRepository Data source of the companies shown in the list.
 * @property firebaseAnalytics Firebase analytics sink.
 * @property navigator App navigation facade.
 */
class NeighbourListViewModel(
    private val navigator: NeighboursNavigator,
    val locationId: Long,
    override val listRepository: NeighboursCompaniesLoader,
    override val firebaseAnalytics: FirebaseAnalytics
) : ViewModel(), ProgressViewModel, Refreshable, SelectionHost {

    /** Progress state. */
    private val progressData = MutableLiveData(false)
    override fun getProgressData() = progressData

    /**
     * A single-event holder, so a selection is delivered once and not replayed to a new observer
     * after recreation.
     */
    override val selectionState = SingleEventLiveData()

    /** Analytics config for the list. */
    override val neighbourEvent = NeighbourEvent.Neighbour
    override val listType: ScreenName = NeighboursScreen.NeighboursList
    override val refreshAction = UiEvent.RefreshSwiped
    override val loadMoreAction = UiEvent.MoreLoad

    /**
     * Logs the tap and hands the clicked item to the navigator.
     */
    fun onItemClicked(clickedItem: NavigationItem) {
        // Logged before navigating, so the tap is recorded even though the screen is about to
        // change.
        firebaseAnalytics.logAction(
            action = UiEvent.CardTap,
            actionItemType = neighbourEvent,
            actionItemKey = (clickedItem.item as Company).id.toString(),
            eventSource = listType,
            listType = ContentEvent.Content
        )

        // The page's location id goes with the item, so the detail screen knows which location
        // list it was opened from.
        navigator.openCompanyFloorDetail(clickedItem, locationId)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Both parent interfaces define onResume, so each must be called explicitly; dropping
        // either would skip its progress or refresh behaviour on resume.
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
    }
}
