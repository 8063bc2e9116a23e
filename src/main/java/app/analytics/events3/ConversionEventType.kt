/*
 * Closed set of conversion context names; each object supplies a lowercase string through name.
 */
package app.analytics.events3

import analytics.ContextName

sealed class ConversionEventType(override val name: String) : ContextName {

    data object Reservation : ConversionEventType(name = "reservation")
    data object Invitation : ConversionEventType(name = "invitation")

}
