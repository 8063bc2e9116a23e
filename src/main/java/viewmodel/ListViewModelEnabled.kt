/*
 * Default list actions that forward to the list source: refresh calls retry, and loadMore calls
 * clearSelection.
 */
package viewmodel

import app.store.GuestSelectionSource

/**
 * A list screen's view model: the list's streams ([GuestSelectionSource]: items, loading, refreshing,
 * results, next-page loading, errors), a reload from the first page and the next page.
 */
interface ListViewModelEnabled<T> {
    val listLiveData: GuestSelectionSource<T>

    fun refresh() = listLiveData.retry()

    fun loadMore() = listLiveData.clearSelection()
}
