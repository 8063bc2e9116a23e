/*
 * Declares the two load triggers that the sources in this package inherit.
 */
package app.store

/**
 * A fetch/retry contract; fetch loads when nothing is cached or the cache is stale, retry loads
 * now.
 */
interface DataViewModel {
    fun fetch()
    fun retry()
}
