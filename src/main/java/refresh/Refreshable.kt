/*
 * Lets a view model observe lifecycle events and ask its screen to reload through a one-off event.
 */
package refresh

import androidx.lifecycle.DefaultLifecycleObserver
import app.store.SingleEventLiveData

/**
 * A screen's view model that reloads its content when the screen resumes. [refresh] posts a
 * [Refresh] event on the view model's one-off events, which its screen observes.
 */
interface Refreshable : DefaultLifecycleObserver {

    /**
     * Null by default, which makes refresh a no-op until an implementer returns its channel.
     */
    fun eventData(): SingleEventLiveData? = null

    fun refresh() {
        eventData()?.postValue(Refresh)
    }

    /** The event that asks the screen to reload what it shows. */
    object Refresh
}
