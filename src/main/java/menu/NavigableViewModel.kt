/*
 * Default wiring for a list view model whose rows open options: listLiveData exposes the
 * repository, refresh logs a successful refresh action and then retries the source, and onResume
 * fetches it.
 */
package menu

import analytics.ActionName
import analytics.ContextName
import analytics.EventName
import analytics.ScreenName
import analytics.logAction
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.model.NavigationItem
import app.result.Result
import app.store.GuestSelectionSource
import viewmodel.ListViewModelEnabled
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * A view model of a list whose rows open options: the row the options are for, the list it
 * reloads, and the analytics names of a reload.
 */
interface NavigableViewModel : DefaultLifecycleObserver, ListViewModelEnabled<Any?> {
    var navigationItem: NavigationItem?
    val listRepository: GuestSelectionSource<*>
    val firebaseAnalytics: FirebaseAnalytics
    val contextEvent: ContextName
    val analyticsScreenName: ScreenName
    val contentEvent: EventName?
    val refreshAction: ActionName

    /**
     * Casting the erased type argument never fails.
     */
    @Suppress("UNCHECKED_CAST")
    override val listLiveData: GuestSelectionSource<Any?>
        get() = listRepository as GuestSelectionSource<Any?>

    /** Reloads the list from the server and logs the reload. */
    override fun refresh() {
        // contentEvent may be null and is passed through as the event.
        firebaseAnalytics.logAction(
            result = Result.Success.INSTANCE,
            action = refreshAction,
            context = contextEvent,
            event = contentEvent,
            screen = analyticsScreenName
        )
        listRepository.retry()
    }

    /** The list loads when the screen shows, and again once its cached copy is old. */
    override fun onResume(owner: LifecycleOwner) {
        // Runs on every resume of the lifecycle this observer is added to, so returning to the
        // screen fetches again; without registration it never runs.
        listRepository.fetch()
    }
}
