/*
 * Defines one event name, reported as the string AccessEvents.
 */
package app.analytics.events4

import analytics.EventName

sealed class AccessEventType(override val name: String) : EventName {
    data object AccessEvents : AccessEventType("AccessEvents")
}
