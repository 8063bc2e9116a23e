/*
 * Defines the fixed set of analytics action names, one singleton per user action, each carrying
 * the exact string reported as its name.
 */
package analytics.events

import analytics.ActionName

/**
 * Sealed, so a when over these events must cover every listed action; the string reaches callers
 * through ActionName.
 */
sealed class AnalyticsEvent(override val name: String) : ActionName {

    data object BookTap : AnalyticsEvent("BookTap")

    data object CallTap : AnalyticsEvent("CallTap")

    data object CardTap : AnalyticsEvent("CardTap")

    data object DetailView : AnalyticsEvent("DetailView")

    data object ExpandFoodTap : AnalyticsEvent("ExpandFoodTap")

    data object MoreLoad : AnalyticsEvent("MoreLoad")

    data object MoreTap : AnalyticsEvent("MoreTap")

    data object OpenOnWeb : AnalyticsEvent("OpenOnWeb")

    data object OrderTap : AnalyticsEvent("OrderTap")

    data object RefreshSwiped : AnalyticsEvent("RefreshSwiped")

    data object RestaurantSwiped : AnalyticsEvent("RestaurantSwiped")
}
