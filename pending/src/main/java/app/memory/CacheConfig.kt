/*
 * Immutable cache settings copied from constructor arguments; defaults turn caching, clear-on-trim
 * and debug on, with maxEntries 4.
 */
package app.memory

import policy.CacheMode

class CacheConfig(
    enabled: Boolean = true,
    clearOnTrim: Boolean = true,
    debug: Boolean = true,
    maxEntries: Int = 4,
    mode: CacheMode = CacheMode.RESPECT_PERFORMANCE
) {
    val isEnabled: Boolean = enabled
    val mode: CacheMode = mode
    val maxEntries: Int = maxEntries
    val isClearOnTrim: Boolean = clearOnTrim
    val isDebug: Boolean = debug
}
