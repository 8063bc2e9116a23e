/*
 * Picks a widget source's loadingState according to its runtime store type.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import app.store.ListSource
import app.store.PreferenceViewModel
import app.store.SingleItemViewModel

/** The loading state of one of the dashboard's widget sources, whichever store kind it is. */
object DashboardSources {
    /**
     * A null or any other type falls to the else branch and throws IllegalArgumentException, so
     * callers must pass one of the three store kinds.
     */
    @JvmStatic
    fun loadingState(source: Any?): LiveData<*> = when (source) {
        is ListSource<*> -> source.loadingState
        is SingleItemViewModel<*, *> -> source.loadingState
        is PreferenceViewModel<*> -> source.loadingState
        else -> throw IllegalArgumentException("not a widget source: $source")
    }
}
