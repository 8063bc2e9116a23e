/*
 * Backs one event list screen. The list type supplies the tracking kind, and EventListTracking
 * gets the repository, analytics client, fixed filter and actions it needs from the members below.
 * A card tap logs CardTap with the event's id and then opens that event's detail screen.
 */
package com.mitanix.feature_event.ui.viewmodel

import analytics.ScreenName as TrackingFilter
import analytics.logAction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.event.model.Event
import app.event.model.EventListType
import app.navigation.EventNavigator
import app.event.EventListViewModel2 as EventListRepository
import listing.EventListTracking
import app.model.NavigationItem
import app.analytics3.ContentEventKind
import app.analytics3.EventFilter
import app.analytics3.TrackingAction

class EventListViewModel(
    val eventListType: EventListType,
    override val listRepository: EventListRepository,
    private val navigator: EventNavigator,
    override val firebaseAnalytics: FirebaseAnalytics
) : ViewModel(), ProgressViewModel, EventListTracking {

    /**
     * Lazy, so eventListType.eventKind is read only on first use.
     */
    override val kind by lazy { eventListType.eventKind }
    override val filter: TrackingFilter = EventFilter.AllEvents
    override val refreshAction = TrackingAction.RefreshSwiped
    override val moreLoadAction = TrackingAction.MoreLoad

    /**
     * Starts false and is never changed here.
     */
    private val isLoading = MutableLiveData(false)

    fun onItemClicked(clickedItem: NavigationItem) {
        firebaseAnalytics.logAction(
            itemId = (clickedItem.item as Event).id.toString(),
            action = TrackingAction.CardTap,
            kind = kind,
            contentKind = ContentEventKind.Event,
            filter = filter
        )
        navigator.openEventDetail(clickedItem)
    }

    override fun getProgressData(): MutableLiveData<Boolean> = isLoading
}
