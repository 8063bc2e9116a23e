/*
 * Holds the single analytics event name, ContentEvents, for content tracking.
 */
package app.analytics

import analytics.EventName

sealed class ContentAction(override val name: String) : EventName {

    data object Content : ContentAction("ContentEvents")

}
