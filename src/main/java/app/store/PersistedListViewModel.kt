/*
 * Keeps a list of V that survives restarts: each entry is stored as the JSON of its L form in
 * encrypted shared preferences under prefsKey, and the first read of liveData fills the list from
 * there. fetch and retry run getList on the IO dispatcher, post its result to liveData and write
 * it back to storage; lastUpdated moves only when that result is non-null. loading drives errors
 * and results, which read the list at the moment loading changes.
 */
package app.store

import access.timing.UtilsKt.secondsToMillis
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.security.crypto.EncryptedSharedPreferences
import codec.Codec
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class PersistedListViewModel<V, L>(
    private val mapper: Codec<V, L>,
    classType: Class<L>
) : ListSource<V>, LiveDataSource<MutableList<V>?>, KoinComponent {
    /**
     * Both loadCachedItems and saveCachedItems use this key, so a subclass must keep it stable
     * between runs for stored entries to be found.
     */
    abstract val prefsKey: String
    private var cachedItems: MutableList<V>? = null

    private val encryptedPrefs: EncryptedSharedPreferences by inject()

    protected fun getPrefs(): EncryptedSharedPreferences {
        return encryptedPrefs
    }

    open fun loadCachedItems(): MutableList<V>? {
        getPrefs().getStringSet(prefsKey, null)?.let {
            try {
                // An entry whose JSON parses to null is dropped without failing the list, but an
                // exception from any entry discards all of them.
                return it.mapNotNull {
                    jsonAdapter.fromJson(it)?.let {
                        mapper.decode(it)
                    }
                }.toMutableList()
            } catch (e: Exception) {
                // Unreadable stored entries leave the cache empty.
            }
        }
        // Null when nothing is stored under prefsKey or the stored set failed to parse.
        return null
    }

    /**
     * Lazy so that loadCachedItems, which needs prefsKey and jsonAdapter, runs only after
     * construction has set them.
     */
    private val listHolder: MutableLiveData<MutableList<V>?> by lazy {
        createListHolder()
    }

    fun createListHolder(): MutableLiveData<MutableList<V>?> {
        return loadCachedItems()?.let {
            MutableLiveData<MutableList<V>?>(it)
        } ?: MutableLiveData<MutableList<V>?>(cachedItems)
    }

    final override val liveData: MutableLiveData<MutableList<V>?>
        get() = listHolder

    open fun saveCachedItems(it: List<V>?) {
        it?.let { list ->
            liveData.postValue(list.toMutableList())
            getPrefs().edit().let { editor ->
                editor.putStringSet(prefsKey, list.map {
                    jsonAdapter.toJson(mapper.encode(it))
                }.toSet())
                editor.apply()
            }
        } ?: run {
            // A null result keeps the stored entries and reposts the current list so that
            // observers are notified again.
            liveData.postValue(liveData.value)
        }
    }

    private val jsonAdapter: JsonAdapter<L> =
        Moshi.Builder()
            .build()
            .adapter(classType)

    fun mapItem(it: L): V? {
        return mapper.decode(it)
    }

    open val cacheDuration = secondsToMillis(60)

    private val pageSize: Int = 20

    val lastUpdated = MutableLiveData<Long>()

    /**
     * Starts false rather than null, since retry only proceeds from false and errors and results
     * throw on null.
     */
    val loading = MutableLiveData<Boolean?>(false)
    override val loadingState: LiveData<Boolean?>
        get() = loading

    // Loads on first use and again once the cached list is older than cacheDuration.
    final override fun fetch() {
        if (lastUpdated.value == null) {
            retry()
        }
        if (lastUpdated.value != null && lastUpdated.value!! + cacheDuration < System.currentTimeMillis()) {
            retry()
        }
    }

    final override fun retry() {
        if (loading.value == false) {
            GlobalScope.launch(Dispatchers.Main) {
                // Two retries before this runs would load twice, and the first's false would clear the
                // second's flag; a load that retries itself (sites) would then never stop.
                if (loading.value == true) return@launch
                loading.value = true
                launch(Dispatchers.IO) {
                    val results = getList()
                    saveCachedItems(results)
                    if (results != null) {
                        lastUpdated.postValue(System.currentTimeMillis())
                    }
                    loading.postValue(false)
                }
            }
        }
    }

    final override val errors: LiveData<Boolean> by lazy {
        loading.map {
            when (it) {
                true -> liveData.value.isNullOrEmpty()
                false -> false
                null -> throw NoWhenBranchMatchedException()
            }
        }
    }
    final override val results: LiveData<Boolean> by lazy {
        loading.map {
            when (it) {
                true -> false
                false -> liveData.value == null || liveData.value!!.isEmpty()
                null -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
