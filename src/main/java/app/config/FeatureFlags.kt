package app.config

/**
 * The app's feature flags (only the flag the UI foundation reads; the core part brings the rest).
 */
object FeatureFlags {

    /** Location-based features are off unless this build turns them on. */
    fun isLocationEnabled(): Boolean = false
}
