/*
 * Plain enums implementing ActionName, ContextName and ScreenName. Reservation occurs in several
 * of them, and RESERVATION in Category, Screen and Status, so a constant's enum type, not its
 * name, says which kind of analytics name it is.
 */
package tracking

import analytics.ActionName
import analytics.ContextName
import analytics.ScreenName

/*
 * The names the reservation use cases log their outcomes under (analytics.logEvent/logAction in
 * analytics/ReservationAnalytics.kt).
 */

enum class AnalyticsAction : ActionName { CreateReservation, CancelReservation, Refresh, LoadMore, Select, Open, PhoneClicked, WebsiteClicked, View }

enum class AnalyticsCategory : ContextName { Reservation, MenuDetail }

enum class AnalyticsScreen : ScreenName { Reservation, Canteen, CanteenDetail }

enum class Category : ContextName { RESERVATION }

enum class Screen : ScreenName { RESERVATION }

enum class Status : ActionName { RESERVATION }
