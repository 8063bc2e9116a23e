/*
 * Adds guest selection and per-state streams to a list source that is also a single LiveData of
 * the guest list.
 */
package app.store

import androidx.lifecycle.LiveData

/**
 * Guest lists split by state, plus a selection that can be set and cleared.
 */
interface GuestSelectionSource<T> : ListSource<T>, LiveDataSource<MutableList<T>?> {
    fun setSelection(entityList: List<*>)
    fun selected(): LiveData<Boolean>
    fun clearSelection()

    fun getGuests(): MutableList<T>?
    val checkedIn: LiveData<Int?>
    val pending: LiveData<Boolean>
    val history: LiveData<Boolean>
}
