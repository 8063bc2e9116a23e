/*
 * Holds a cached list of entities in LiveData and adds paging, reload and busy flags on top of
 * PersistedListViewModel. Subclasses supply storage through saveEntities and loadCached; loaded
 * lists go through saveCachedItems to both the LiveData and that storage. Two MediatorLiveData
 * values combine pairs of flags, and the GuestSelectionSource members hand out these LiveData
 * objects.
 */
package app.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import codec.Codec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class CachedCardListBase<V, L>(mapper: Codec<V, L>, classType: Class<L>) :
    PersistedListViewModel<V, L>(mapper, classType), GuestSelectionSource<V> {

    private val pageSize = 20

    private val pageLoading = MutableLiveData(false)
    private val lastCount = MutableLiveData<Int?>(0)
    private val pageStarted = MutableLiveData<Long?>()
    private val lastSyncTime = MutableLiveData<Long>()
    val busy = MutableLiveData(false)

    /**
     * True only while busy is true and results holds false; for example busy true with results
     * false gives true, and any other pair, including unset values, gives false.
     */
    private val emptyState: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(busy) { isBusy -> setValue(if (isBusy) results.value == false else false) }
        addSource(results) { items -> setValue(if (busy.value == true) items == false else false) }
    }
    /**
     * Same rule with loading and errors: true only when loading is true and errors holds false.
     */
    private val progressState: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(loading) { loading -> setValue(if (loading == true) errors.value == false else false) }
        addSource(errors) { errCount -> setValue(if (this@CachedCardListBase.loading.value == true) errCount == false else false) }
    }
    open val listSize: Int
        get() = liveData.value?.size ?: 0

    /**
     * Values are posted, so observers see them only after the main thread handles them; page is
     * recorded even when it is null.
     */
    fun setLoading(loading: Boolean, page: Int?) {
        if (loading) {
            this.pageLoading.postValue(true)
            pageStarted.postValue(System.currentTimeMillis())
        } else if (!loading) {
            this.pageLoading.postValue(false)
            pageStarted.postValue(null)
        }

        lastCount.postValue(page)
    }

    val selected: LiveData<*>
        get() = progressState

    // Reloads the guests in the background while [busy] is set; skipped unless every flag is known to be false.
    override fun clearSelection() {
        // An empty or unset list is never reloaded.
        if (listSize <= 0) return
        if (pageLoading.value != false) return
        if (loading.value != false) return
        if (busy.value != false) return
        GlobalScope.launch(Dispatchers.Main) {
            busy.setValue(true)
            // getList runs off the main thread; busy is posted back to false even when it returns
            // null, in which case the list and syncTime stay unchanged.
            launch(Dispatchers.Default) {
                getList()?.let {
                    saveCachedItems(it)
                    syncTime.postValue(System.currentTimeMillis())
                }
                busy.postValue(false)
            }
        }
    }

    override val checkedIn: LiveData<Int?>
        get() = lastCount

    override val pending: LiveData<Boolean>
        get() = emptyState

    override val history: LiveData<Boolean>
        get() = pageLoading

    val syncTime: MutableLiveData<Long>
        get() = lastSyncTime

    /** Stores loaded entities; lists that keep no cache do nothing. */
    abstract fun saveEntities(entityList: List<V>)

    /** The stored entities, or null when none are kept. */
    abstract fun loadCached(): List<V>?

    override fun loadCachedItems(): MutableList<V>? = loadCached()?.toMutableList()

    /**
     * A null list reposts the current value and leaves storage untouched; a non-null one is posted
     * as a mutable list and also passed to saveEntities.
     */
    override fun saveCachedItems(it: List<V>?) {
        liveData.postValue(it?.toMutableList() ?: liveData.value)
        it?.let(::saveEntities)
    }

    /** Whether a reload runs while items are shown (the list's refresh spinner). */
    override fun selected(): LiveData<Boolean> = progressState

    /** Adds loaded entities after the items shown. */
    override fun setSelection(entityList: List<*>) {
        // When no list is set yet, null is posted and the given entities are dropped.
        @Suppress("UNCHECKED_CAST")
        liveData.postValue(liveData.value?.toMutableList()?.apply { addAll(entityList as List<V>) })
    }

    override fun getGuests(): MutableList<V>? = liveData.value
}
