/*
 * Adds paging and refresh status on top of CachedListViewModel and exposes them through
 * GuestSelectionSource. clearSelection sets loadingNextPage on the main thread, then on an IO
 * coroutine calls getGuests, appends the result through setSelection, stamps lastLoaded and clears
 * the flag. setLoadState records refresh progress and the last status code. canLoadMore and
 * canRetry combine a loading flag with errors, and the overrides at the bottom hand these LiveData
 * out under the interface's names.
 */
package app.store

import codec.Codec
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class PagedListViewModel<V, L>(mapper: Codec<V, L>?) : CachedListViewModel<V, L>(mapper),
    GuestSelectionSource<L> {

    val refreshing = MutableLiveData(false)
    val statusCode = MutableLiveData<Int?>(null)
    private val refreshStarted = MutableLiveData<Long?>()

    val lastLoaded = MutableLiveData<Long>()

    private val loadingNextPageState = MutableLiveData<Boolean>(false)

    open val pageSize: Int? = 20

    open val itemCount: Int
        get() = liveData.value?.size ?: 0
    /**
     * True only while a next-page load runs and errors is exactly false; a null errors value gives
     * false. it!! throws if loadingNextPageState is ever set to null.
     */
    private val canLoadMore: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(loadingNextPageState) {
            this.value = if (it!!) errors.value == false else false
        }

        addSource(errors) {
            this.value = if (loadingNextPage.value == true) it == false else false
        }
    }

    /**
     * Same rule as canLoadMore but keyed on loadingState: loading with errors false gives true,
     * and anything else gives false.
     */
    private val canRetry: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val base = loadingState

        addSource(base) {
            this.value = if (it == true) errors.value == false else false
        }

        addSource(errors) {
            this.value = if (loadingState.value == true) it == false else false
        }
    }

    val loadingNextPage: MutableLiveData<Boolean>
        get() = loadingNextPageState

    /**
     * Null flags count as busy, since each must be exactly false; an empty list also stops the
     * load.
     */
    final override fun clearSelection() {
//waiting for it to finish loading
        if (itemCount <= 0 || refreshing.value != false || loadingState.value != false || loadingNextPageState.value != false) return

        GlobalScope.launch(Dispatchers.Main) {
            loadingNextPage.value = true

            launch(Dispatchers.IO) {
                // A null result appends nothing and leaves lastLoaded unchanged, but the flag
                // below is still cleared.
                getGuests()?.let {
                    if (liveData.value != null) {
                        setSelection(it)
                        lastLoaded.postValue(System.currentTimeMillis())
                    }
                }

                // postValue is used because this runs on the IO dispatcher.
                loadingNextPage.postValue(false)
            }
        }
    }

    /**
     * Updates the refreshing flag, the refresh start time and the last status code.
     */
    fun setLoadState(loading: Boolean, statusCode: Int?) {
        // Uses postValue so callers on any thread can report state; refreshStarted holds the start
        // time only while refreshing.
        when {
            loading -> {
                refreshing.postValue(true)
                refreshStarted.postValue(System.currentTimeMillis())
            }
            !loading -> {
                refreshing.postValue(false)
                refreshStarted.postValue(null)
            }
        }

        this.statusCode.postValue(statusCode)
    }

    /**
     * Appends to a copy of the current list, so [a, b] plus [c] posts [a, b, c]; a null list posts
     * null.
     */
    final override fun setSelection(entityList: List<*>) {
        @Suppress("UNCHECKED_CAST")
        liveData.postValue(liveData.value?.toMutableList()?.apply { addAll(entityList as List<L>) })
    }

    override val checkedIn: LiveData<Int?>
        get() = statusCode

    override val pending: LiveData<Boolean>
        get() = canLoadMore

    override val history: LiveData<Boolean>
        get() = refreshing

    override fun selected(): LiveData<Boolean> = canRetry
}
