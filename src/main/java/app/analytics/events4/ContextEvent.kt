/*
 * Analytics context names; the only one, ContextParking, reports the lowercase string parking.
 */
package app.analytics.events4

import analytics.ContextName

sealed class ContextEvent(override val name: String) : ContextName {
    /**
     * objects/classes representing specific context
     **/
    data object ContextParking : ContextEvent(name = "parking")
}
