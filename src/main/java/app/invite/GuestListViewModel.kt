/*
 * Keeps the add-guest contact search as LiveData. searchEnabled follows the query and turns true
 * for any non-blank text.
 */
package app.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

/**
 * The add-guest screen's contact list state: the search text typed over the contacts and how many
 * contacts are picked from it.
 */
class GuestListViewModel {

    val searchQuery = MutableLiveData("")

    /** True while a search text is entered. */
    val searchEnabled: LiveData<Boolean> = searchQuery.map { !it.isNullOrBlank() }

    private val selected = MutableLiveData(0)

    fun selectedCount(): LiveData<Int> = selected

    /** Runs the current search again over the contacts. */
    fun refresh() {
        // Setting the same value still notifies observers, which makes anything mapped from
        // searchQuery run again.
        searchQuery.value = searchQuery.value
    }
}
