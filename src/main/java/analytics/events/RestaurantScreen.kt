/*
 * Names the restaurant list and detail screens for analytics as ScreenName values.
 */
package analytics.events

import analytics.ScreenName

sealed class RestaurantScreen(override val name: String) : ScreenName {

    data object List : RestaurantScreen("Restaurants_RestaurantsList")

    data object Detail : RestaurantScreen("Restaurants_RestaurantDetail")
}
