/*
 * Default list wiring for view models: listLiveData is the repository cast to a selection source,
 * refresh logs and then calls retry, and loadMore logs and then calls clearSelection.
 */
package lifecycle

import analytics.ActionName
import analytics.ContextName
import analytics.ScreenName
import analytics.logAction
import androidx.lifecycle.DefaultLifecycleObserver
import app.store.GuestSelectionSource
import app.store.SingleEventLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import viewmodel.ListViewModelEnabled

/**
 * A list screen's view model: the repository holding its list, the screen's refresh events, and
 * the analytics names its list logs under (the list's context, the screen, the pull-to-refresh
 * and load-more actions); a refresh and a next page are logged before they load.
 */
interface Refreshable : ListViewModelEnabled<Any?>, DefaultLifecycleObserver {
    val listRepository: Any
    val refreshEvents: SingleEventLiveData
    val listStyle: ContextName
    val analytics: FirebaseAnalytics
    val toolbarStyle: ScreenName
    val headerStyle: ActionName
    val footerStyle: ActionName

    /**
     * listRepository is typed Any, so an implementation must supply a GuestSelectionSource, or
     * reading listLiveData throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override val listLiveData: GuestSelectionSource<Any?>
        get() = listRepository as GuestSelectionSource<Any?>

    override fun refresh() {
        // Both methods log with the same context and screen and differ only in the action:
        // headerStyle here, footerStyle below.
        analytics.logAction(action = headerStyle, context = listStyle, screen = toolbarStyle)
        listLiveData.retry()
    }

    override fun loadMore() {
        analytics.logAction(action = footerStyle, context = listStyle, screen = toolbarStyle)
        listLiveData.clearSelection()
    }
}
