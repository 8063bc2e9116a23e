/*
 * Default neighbour list wiring: eventData returns selectionState, and refresh and loadMore log an
 * action with the same positional arguments before calling retry or clearSelection on the list
 * source.
 */
package paging

import analytics.ActionName
import analytics.ContextName
import analytics.ScreenName
import analytics.logAction
import app.analytics.events.ContentEvent
import app.store.GuestSelectionSource
import app.store.SingleEventLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import refresh.Refreshable
import viewmodel.ListViewModelEnabled

/**
 * A neighbour list screen's view model: its companies, refreshed and paged with the refresh and
 * load-more actions logged under its item type and list; selectionState carries one-off events.
 */
interface SelectionHost : ListViewModelEnabled<Any?>, Refreshable {
    val listRepository: GuestSelectionSource<*>
    val firebaseAnalytics: FirebaseAnalytics
    val selectionState: SingleEventLiveData
    val neighbourEvent: ContextName
    val listType: ScreenName
    val refreshAction: ActionName
    val loadMoreAction: ActionName

    /**
     * Casting the erased type argument never fails, so listLiveData is the very object that
     * refresh and loadMore call.
     */
    @Suppress("UNCHECKED_CAST")
    override val listLiveData: GuestSelectionSource<Any?>
        get() = listRepository as GuestSelectionSource<Any?>

    override fun eventData(): SingleEventLiveData? = selectionState

    override fun refresh() {
        // Arguments go by position: action, neighbourEvent, null, listType and the fixed
        // ContentEvent.Content; loadMore differs only in the action.
        firebaseAnalytics.logAction(refreshAction, neighbourEvent, null, listType, ContentEvent.Content)
        listRepository.retry()
    }

    override fun loadMore() {
        firebaseAnalytics.logAction(loadMoreAction, neighbourEvent, null, listType, ContentEvent.Content)
        listRepository.clearSelection()
    }
}
