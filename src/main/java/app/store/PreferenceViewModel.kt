/*
 * Caches one item as JSON in encrypted shared preferences, converted with a Moshi adapter for
 * classType. valueState starts from the stored JSON or fallbackValue. fetch calls retry when no
 * load has been timestamped or the last one is older than cacheDuration. retry runs getItem on an
 * IO coroutine, and saveCached publishes the result and writes it back. clearCache empties the
 * value, the timestamp and the stored entry.
 */
package app.store

import access.timing.UtilsKt.secondsToMillis
import codec.Codec
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.security.crypto.EncryptedSharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Stash in a preference
 */
abstract class PreferenceViewModel<T>(
    private val mapper: Codec<T, *>,
    classType: Class<T>
) : KoinComponent, SingleItemSource<T?> {

    protected val prefs: EncryptedSharedPreferences by inject()

    open val cacheDuration = secondsToMillis(60)
    private val converter: JsonAdapter<T> =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(classType)
    abstract val preferenceKey: String
    open val fallbackValue: T? = null

    /**
     * Lazy, so subclass overrides of preferenceKey and fallbackValue are initialized before
     * readCached first uses them.
     */
    open val valueState: MutableLiveData<T?> by lazy {
        createInitialValue()
    }

    val timestamp: MutableLiveData<Long> = MutableLiveData()
    val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Recomputed only when loadingState changes, so a later value change alone does not update it.
     */
    private val loadingWithoutValue: LiveData<Boolean> by lazy {
        loadingState.map {
            when (it) {
                true -> valueState.value == null
                false -> false
            }
        }
    }

    private val idleWithoutValue: LiveData<Boolean> by lazy {
        loadingState.map {
            when (it) {
                true -> false
                false -> valueState.value == null
            }
        }
    }

    val isLoading: LiveData<Boolean>
        get() = loadingState

    fun mapValue(value: Any?): T? {
        @Suppress("UNCHECKED_CAST")
        return (mapper as Codec<T, Any?>).decode(value)
    }

    /**
     * With timestamp 1000, cacheDuration 60000 and the clock at 62000, 61000 < 62000 triggers a
     * reload.
     */
    final override fun fetch() {
        if (timestamp.value == null) retry()
        if (timestamp.value != null) {
            // reload once the cached value has expired
            if (timestamp.value!! + cacheDuration < System.currentTimeMillis()) retry()
        }
    }

    final override fun retry() {
        // Only starts when loadingState is exactly false, so overlapping calls are ignored.
        if (loadingState.value != false) return
        GlobalScope.launch(Dispatchers.Main) {
            loadingState.value = true
            launch(Dispatchers.IO) {
                val rawValue = getItem()
                saveCached(rawValue)
                // A null item leaves the timestamp unset or stale, so the next fetch tries again.
                if (rawValue != null) {
                    timestamp.postValue(System.currentTimeMillis())
                }
                loadingState.postValue(false)
            }
        }
    }

    fun clearCache() {
        valueState.postValue(null)
        timestamp.postValue(null)
        // Putting null through the editor removes the key.
        prefs.edit { putString(preferenceKey, null) }
    }

    /**
     * Malformed JSON is treated like a missing entry and yields null.
     */
    fun readCached(): T? {
        return prefs.getString(preferenceKey, null)?.let {
            try {
                converter.fromJson(it)
            } catch (e: java.lang.Exception) {
                null
            }
        }
    }

    fun createInitialValue(): MutableLiveData<T?> {
        val cachedValue = readCached()
        if (cachedValue != null) {
            return MutableLiveData(cachedValue)
        }

        return MutableLiveData(fallbackValue)
    }

    fun saveCached(it: T?) {
        if (it != null) {
            valueState.postValue(it)
            prefs.edit { putString(preferenceKey, converter.toJson(it)) }
        } else {
            // Reposting the current value notifies observers without changing the value.
            valueState.postValue(valueState.value)
        }
    }
}
