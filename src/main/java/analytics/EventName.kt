/*
 * ContentEvent values are passed as events, so that type implements this interface.
 */
package analytics

/**
 * Supplies the analytics event name that logEvent passes to FirebaseAnalytics.
 */
interface EventName {
    val name: String
}
