package app.store

import access.timing.UtilsKt.secondsToMillis
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import codec.Codec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

/**
 * Caches a list in LiveData and reloads it through invokeSuspend when fetch finds it missing or
 * older than cacheDuration; mapItem returns null when no mapper was given.
 */
abstract class CachedListViewModel<V, L>(
    private val mapper: Codec<V, L>? = null
) : ListSource<L>, LiveDataSource<MutableList<L>?>, KoinComponent {

    open val cacheDuration = secondsToMillis(60)
    private val pageSize: Int? = 20

    val lastUpdated = MutableLiveData<Long>()
    private var items: MutableList<L>? = null
    open fun getItems(): MutableList<L>? = items

    /**
     * Built lazily so an overridden getItems is consulted on first access, not during
     * construction.
     */
    private val listHolder: MutableLiveData<MutableList<L>?> by lazy {
        MutableLiveData<MutableList<L>?>(getItems())
    }
    override val liveData: MutableLiveData<MutableList<L>?>
        get() = listHolder

    fun updateItem(item: L) {
        val list = liveData.value?.toMutableList()
        // Replacement goes to the slot found by equality, so the item must compare equal to the
        // entry it replaces; nothing is posted when absent.
        if (list != null && list.contains(item)) {
            list.set(list.indexOf(item), item)
            liveData.postValue(list)
        }
    }

    val loadingFlag = MutableLiveData<Boolean?>(null)
    override val loadingState: LiveData<Boolean?>
        get() = loadingFlag

    // Loads on first use and again once the cached list is older than cacheDuration.
    final override fun fetch() {
        if (lastUpdated.value == null) {
            retry()
        }
        val updated = lastUpdated.value
        // With the default 60 seconds, a list stamped at 1,000,000 ms is stale only after
        // 1,060,000 ms.
        if (updated != null && updated + cacheDuration < System.currentTimeMillis()) {
            retry()
        }
    }

    /** A reload asked while a load runs, which may have read its sources already: run once more after it. */
    @Volatile
    private var reloadAsked = false

    final override fun retry() {
        // Null counts as not loading, so the first retry proceeds while the flag is still at its
        // initial null.
        if (loadingFlag.value != true) {
            GlobalScope.launch(Dispatchers.Main) {
                // Set on the main thread before the IO work starts, so a second retry from the
                // main thread sees true and launches nothing (it asks for one more load after this
                // one); a retry asked before this ran finds it set here.
                if (loadingFlag.value == true) return@launch
                load()
            }
        } else {
            reloadAsked = true
        }
    }

    private fun CoroutineScope.load() {
        loadingFlag.value = true
        launch(Dispatchers.IO) {
            val results = getList()
            setItems(results)
            // A null result keeps the old timestamp, so the next fetch tries again.
            if (results != null) {
                lastUpdated.postValue(System.currentTimeMillis())
            }
            withContext(Dispatchers.Main) {
                if (reloadAsked) {
                    reloadAsked = false
                    load()
                } else {
                    loadingFlag.value = false
                }
            }
        }
    }

    final override val errors: LiveData<Boolean> by lazy {
        loadingFlag.map {
            when (it) {
                // While loading, reports an error only if no items are shown yet.
                true -> liveData.value.isNullOrEmpty()
                null -> false
                false -> false
            }
        }
    }
    final override val results: LiveData<Boolean> by lazy {
        loadingFlag.map {
            when (it) {
                true -> false
                null -> false
                // After loading finishes, true means the list came back null or empty.
                false -> liveData.value == null || liveData.value!!.isEmpty()
            }
        }
    }

    fun setItems(it: MutableList<L>?) {
        liveData.postValue(it)
    }

    fun mapItem(it: L): V? {
        return mapper?.decode(it)
    }
}
