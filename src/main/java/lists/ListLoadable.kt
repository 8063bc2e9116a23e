/*
 * Canteen list view model defaults: eventData returns screenState, and refresh and loadMore log an
 * action under the Canteen context before calling retry or clearSelection.
 */
package lists

import analytics.ActionName
import analytics.EventName
import analytics.logAction
import app.store.GuestSelectionSource
import app.store.SingleEventLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AnalyticsAction
import tracking.AnalyticsScreen
import tracking.AnalyticsTarget
import refresh.Refreshable
import viewmodel.ListViewModelEnabled

/**
 * A canteen list screen's view model: its list, reloaded and paged with the refresh and load-more
 * actions logged under its screen type and kind.
 */
interface ListLoadable : ListViewModelEnabled<Any?>, Refreshable {
    val listRepository: GuestSelectionSource<*>
    val firebaseAnalytics: FirebaseAnalytics
    val screenType: AnalyticsScreen
    val screenKind: EventName
    val refreshAction: ActionName
    val loadMoreAction: ActionName
    val screenState: SingleEventLiveData

    /**
     * The Refreshable event hook returns screenState, never null here.
     */
    override fun eventData(): SingleEventLiveData? = screenState

    /**
     * Casting only the erased type argument never fails, and listLiveData is the same object that
     * refresh and loadMore use.
     */
    @Suppress("UNCHECKED_CAST")
    override val listLiveData: GuestSelectionSource<Any?>
        get() = listRepository as GuestSelectionSource<Any?>

    override fun refresh() {
        // screenKind goes in as the event and screenType as the screen; loadMore sends the same
        // arguments apart from the action.
        firebaseAnalytics.logAction(action = refreshAction, context = AnalyticsTarget.Canteen, event = screenKind, screen = screenType)
        listRepository.retry()
    }

    override fun loadMore() {
        firebaseAnalytics.logAction(action = loadMoreAction, context = AnalyticsTarget.Canteen, event = screenKind, screen = screenType)
        listRepository.clearSelection()
    }
}
