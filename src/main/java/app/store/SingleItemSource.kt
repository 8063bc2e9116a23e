/*
 * Extends DataViewModel with a loader that returns one item.
 */
package app.store

/**
 * A DataViewModel whose result is one item; getItem loads it (on a background thread), null
 * meaning the load failed.
 */
interface SingleItemSource<T> : DataViewModel {
    fun getItem(): T
}
