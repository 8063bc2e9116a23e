/*
 * Holds one V loaded by getItem and keeps it for cacheDuration after a non-null load. retry sets
 * loadingFlag synchronously, so it must be called on the main thread. It then runs getItem on the
 * IO dispatcher and posts the item, the timestamp and the cleared flag. errors and results read
 * liveData when loadingFlag changes.
 */
package app.store

import access.timing.UtilsKt.secondsToMillis
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import codec.Codec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

abstract class SingleItemViewModel<V, L>(
    private val mapper: Codec<V, L>?
) : SingleItemSource<V?>, KoinComponent {

    open val cacheDuration = secondsToMillis(60)

    val lastUpdated = MutableLiveData<Long>()

    private var item: V? = null
    open fun getInitialItem(): V? = item

    /**
     * A null initial item leaves the holder without a value, so observers receive nothing until
     * the first post.
     */
    private val itemHolder: MutableLiveData<V?> by lazy {
        MutableLiveData<V?>().apply {
            getInitialItem()?.let {
                this.value = it
            }
        }
    }
    val liveData: MutableLiveData<V?>
        get() = itemHolder
    fun setItem(it: V?) {
        liveData.postValue(it)
    }

    val loadingFlag = MutableLiveData<Boolean?>(false)
    val loadingState: LiveData<Boolean?>
        get() = loadingFlag

    // Loads on first use and again once the cached item is older than cacheDuration.
    final override fun fetch() {
        if (lastUpdated.value == null) {
            retry()
        }
        // With lastUpdated at T, a fetch after T + cacheDuration reloads; a failed load leaves
        // lastUpdated unset, so the next fetch retries.
        if (lastUpdated.value != null && lastUpdated.value!! + cacheDuration < System.currentTimeMillis()) {
            retry()
        }
    }

    final override fun retry() {
        // A retry asked while a load runs is dropped rather than queued.
        if (loadingFlag.value == false) {
            loadingFlag.value = true
            GlobalScope.launch(Dispatchers.IO) {
                val results = getItem()
                setItem(results)
                if (results != null) {
                    lastUpdated.postValue(System.currentTimeMillis())
                }
                loadingFlag.postValue(false)
            }
        }
    }

    val errors: LiveData<Boolean> by lazy {
        loadingFlag.map {
            when (it) {
                // True only while a load runs and there is no item yet.
                true -> liveData.value == null
                false -> false
                null -> throw NoWhenBranchMatchedException()
            }
        }
    }
    private val results: LiveData<Boolean> by lazy {
        loadingFlag.map {
            when (it) {
                true -> false
                false -> liveData.value == null
                null -> throw NoWhenBranchMatchedException()
            }
        }
    }

    fun mapItem(it: L): V? {
        return mapper?.decode(it)
    }
}
