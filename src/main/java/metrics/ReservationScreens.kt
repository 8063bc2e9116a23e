/*
 * Single-constant enums that supply typed analytics names: the area and flow as contexts, the
 * section as event, the step as screen.
 */
package metrics

import analytics.ContextName
import analytics.EventName
import analytics.ScreenName

/* Where a tracked view sits: the app area, the section, the flow and the step within it. */

enum class ScreenArea : ContextName { Reservations }

enum class ScreenSection : EventName { ProductDetail }

enum class ScreenFlow : ContextName { Booking }

enum class ScreenStep : ScreenName { Detail }
