/*
 * Gives event list view models default refresh and paging that log an analytics action and then
 * call the list source: retry to refresh, clearSelection to page.
 */
package listing

import analytics.ActionName
import analytics.ScreenName
import analytics.logAction
import app.analytics3.ContentEventKind
import app.store.GuestSelectionSource
import com.google.firebase.analytics.FirebaseAnalytics
import viewmodel.ListViewModelEnabled

/**
 * An event list screen's view model: its list, refreshed and paged with the refresh and load-more
 * actions logged under its kind (the list's screen) and filter.
 */
interface EventListTracking : ListViewModelEnabled<Any?> {
    val listRepository: GuestSelectionSource<*>
    val firebaseAnalytics: FirebaseAnalytics
    val kind: ScreenName
    val filter: ScreenName
    val refreshAction: ActionName
    val moreLoadAction: ActionName

    /**
     * The cast only changes the erased type argument, so it never fails and returns the same
     * object that refresh and loadMore use.
     */
    @Suppress("UNCHECKED_CAST")
    override val listLiveData: GuestSelectionSource<Any?>
        get() = listRepository as GuestSelectionSource<Any?>

    override fun refresh() {
        // Only the action differs from the loadMore call.
        firebaseAnalytics.logAction(null, refreshAction, kind, ContentEventKind.Content, filter)
        listRepository.retry()
    }

    override fun loadMore() {
        firebaseAnalytics.logAction(null, moreLoadAction, kind, ContentEventKind.Content, filter)
        listRepository.clearSelection()
    }
}
