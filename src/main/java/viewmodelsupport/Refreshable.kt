/*
 * Adds analytics to the list actions of ListViewModelEnabled. An implementer supplies the list
 * source, the analytics instance, the category, the screen and two action names. refresh and
 * loadMore each log their action first and then call the same source. As a lifecycle observer, it
 * fetches the list on every resume, but only once it has been added to a lifecycle.
 */
package viewmodelsupport

import analytics.ActionName
import analytics.ContextName
import analytics.ScreenName
import analytics.logAction
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.store.GuestSelectionSource
import app.store.SingleEventLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import viewmodel.ListViewModelEnabled

/**
 * A list screen's view model (the reservation lists): its list, loaded when the screen resumes,
 * refreshed and paged with the refresh and load-more actions logged under its category and screen;
 * viewStateEvent tells the screen to bind again.
 */
interface Refreshable : ListViewModelEnabled<Any?>, DefaultLifecycleObserver {
    val listRepository: GuestSelectionSource<*>
    val firebaseAnalytics: FirebaseAnalytics
    val viewStateEvent: SingleEventLiveData
    val eventCategory: ContextName
    val screen: ScreenName
    val refreshAction: ActionName
    val loadMoreAction: ActionName

    /**
     * listLiveData is the listRepository object itself, cast without a check, so both names reach
     * one source and one state.
     */
    @Suppress("UNCHECKED_CAST")
    override val listLiveData: GuestSelectionSource<Any?>
        get() = listRepository as GuestSelectionSource<Any?>

    override fun refresh() {
        firebaseAnalytics.logAction(action = refreshAction, context = eventCategory, screen = screen)
        listRepository.retry()
    }

    override fun loadMore() {
        firebaseAnalytics.logAction(action = loadMoreAction, context = eventCategory, screen = screen)
        listRepository.clearSelection()
    }

    /**
     * This runs on each resume, so coming back to the screen fetches the list again.
     */
    override fun onResume(owner: LifecycleOwner) {
        listRepository.fetch()
    }
}
