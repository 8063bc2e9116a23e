/*
 * A paged stream list view model whose list and paging are delegated to streamListLoader. Each
 * user action is logged to Firebase Analytics, under its section and filter, before the loader is
 * told to act.
 */
package refresh

import analytics.ActionName
import analytics.ContextName
import analytics.ScreenName
import analytics.logAction
import app.store.GuestSelectionSource
import app.store.SingleEventLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import stream.StreamListLoader
import viewmodel.ListViewModelEnabled

/**
 * A forum list screen's view model: its stream, refreshed and paged with the refresh and load-more
 * actions logged under its section and filter; eventChannel carries its one-off events.
 */
interface PagedList : ListViewModelEnabled<Any?>, Refreshable {
    val eventChannel: SingleEventLiveData
    val section: ContextName
    val analytics: FirebaseAnalytics
    val streamListLoader: StreamListLoader
    val filter: ScreenName
    val refreshSwiped: ActionName
    val moreLoad: ActionName

    /**
     * The loader object itself serves as the list's LiveData.
     */
    override val listLiveData: GuestSelectionSource<Any?>
        get() = streamListLoader

    override fun eventData(): SingleEventLiveData? = eventChannel

    /**
     * Overrides Refreshable's default, so no Refresh event is posted; the reload is the loader's
     * retry.
     */
    override fun refresh() {
        analytics.logAction(action = refreshSwiped, context = section, screen = filter)
        streamListLoader.retry()
    }

    /**
     * The action is logged before the loader call, with the same section and filter as refresh.
     */
    override fun loadMore() {
        analytics.logAction(action = moreLoad, context = section, screen = filter)
        streamListLoader.clearSelection()
    }
}
