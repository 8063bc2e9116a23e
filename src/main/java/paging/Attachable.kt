/*
 * Default wiring for about-list view models: eventData returns refreshEvent, which is null unless
 * overridden, and refresh and loadMore log an action under the optional section before calling the
 * list source.
 */
package paging

import analytics.ActionName
import analytics.ContextName
import analytics.ScreenName
import analytics.logAction
import app.analytics5.ContentEvent
import app.store.GuestSelectionSource
import app.store.ListSource
import app.store.SingleEventLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import refresh.Refreshable
import viewmodel.ListViewModelEnabled

/**
 * An about list screen's view model (guides, retailers, gallery): its list, reloaded by a swipe and
 * paged, each logged under the screen's section when the event is set.
 */
interface Attachable : Refreshable, ListViewModelEnabled<Any?> {
    val listRepository: ListSource<*>
    val firebaseAnalytics: FirebaseAnalytics
    val section: ContextName?
    val screen: ScreenName
    val loadMoreEvent: ActionName?
    val refreshSwipeEvent: ActionName?
    val refreshEvent: SingleEventLiveData? get() = null

    override fun eventData(): SingleEventLiveData? = refreshEvent

    /**
     * listRepository is only a ListSource, so reading listLiveData throws ClassCastException
     * unless it is a GuestSelectionSource.
     */
    @Suppress("UNCHECKED_CAST")
    override val listLiveData: GuestSelectionSource<Any?>
        get() = listRepository as GuestSelectionSource<Any?>

    override fun refresh() {
        firebaseAnalytics.logAction(action = refreshSwipeEvent, context = section, event = ContentEvent.Content, screen = screen)
        // retry is called on the ListSource itself, so refresh works with any source.
        listRepository.retry()
    }

    override fun loadMore() {
        // Paging needs a GuestSelectionSource; with any other source, as? yields null and loadMore
        // only logs.
        firebaseAnalytics.logAction(action = loadMoreEvent, context = section, event = ContentEvent.Content, screen = screen)
        (listRepository as? GuestSelectionSource<*>)?.clearSelection()
    }
}
