/*
 * Small enums of one or two constants implementing the analytics name interfaces. The
 * NotificationConfigRepository enum here shares its simple name with the class in session, so the
 * import decides which one a file gets.
 */
package tracking

import analytics.ContextName
import analytics.EventName

/* The names the canteen screens log their actions under (analytics/CanteenAnalytics.kt). */

enum class AnalyticsTarget : ContextName { Canteen }

/** Where a canteen action was taken: the list screen or a canteen's detail. */
enum class NotificationConfigRepository : EventName { Screen, Detail }

/** What the lunch menu logs when a menu is opened (LunchMenuAdapter). */
enum class AnalyticsLabel : EventName { Menu }

enum class AnalyticsValue : analytics.ScreenName { None }
