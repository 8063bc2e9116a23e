/*
 * Extends DataViewModel with a list loader and three LiveData streams that observers read
 * separately.
 */
package app.store

import androidx.lifecycle.LiveData

/**
 * A DataViewModel whose result is a list, with separate streams for results, loading state and
 * errors. getList loads the list (on a background thread); null means the load failed.
 */
interface ListSource<T> : DataViewModel {
    fun getList(): MutableList<T>?
    val results: LiveData<Boolean>
    val loadingState: LiveData<Boolean?>
    val errors: LiveData<Boolean>
}
