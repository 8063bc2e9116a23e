/*
 * Supplies one analytics context name, the lowercase string restaurant.
 */
package analytics.events

import analytics.ContextName

sealed class RestaurantEvent(override val name: String) : ContextName {

    data object Restaurant : RestaurantEvent("restaurant")
}
