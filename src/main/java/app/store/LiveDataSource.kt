/*
 * Exposes one read-only LiveData that observers subscribe to.
 */
package app.store

import androidx.lifecycle.LiveData

/**
 * Exposes a single LiveData stream for observers.
 */
interface LiveDataSource<T> {
    val liveData: LiveData<T>
}
