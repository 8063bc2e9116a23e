/*
 * Two event-name singletons; their reported strings differ from the object names.
 */
package app.analytics4

import analytics.EventName

sealed class ContentEvent(override val name: String) : EventName {
    data object Content : ContentEvent("ContentEvents")
    data object Item : ContentEvent("ItemEvents")
}
