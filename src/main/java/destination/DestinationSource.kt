/*
 * Base class for destination API repositories: a subclass supplies request, and refresh runs it on
 * the IO dispatcher and posts a successful result into data. The loading LiveData follows each
 * run, and status and loadingState both expose it. fetch loads only while no value is held, so it
 * retries after a failed first load.
 */
package destination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.result.handleSuccessOnly
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds what one call of the destinations API returned, in LiveData. A load runs on the IO
 * dispatcher; loadingState is true while it runs. A failed load keeps the value held before.
 */
abstract class DestinationSource<T> {

    private val data = MutableLiveData<T?>()
    private val loading = MutableLiveData(false)
    /**
     * Lets only one load run at a time, whichever thread calls.
     */
    private val running = AtomicBoolean(false)

    protected abstract fun request(): Call<T>

    fun items(): LiveData<T?> = data

    fun loadingState(): LiveData<Boolean> = loading

    val status: LiveData<Boolean>
        get() = loading

    /** Loads only when nothing has been loaded yet. */
    fun fetch() {
        if (data.value == null) {
            refresh()
        }
    }

    fun forceFetch() {
        refresh()
    }

    /** Loads again; a call while a load is running does nothing. */
    fun refresh() {
        // compareAndSet both checks for a running load and claims the slot in one step.
        if (!running.compareAndSet(false, true)) {
            return
        }
        loading.postValue(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                request().handleSuccessOnly { data.postValue(it) }
            } finally {
                running.set(false)
                loading.postValue(false)
            }
        }
    }
}
