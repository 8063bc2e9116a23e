/*
 * Enums that give a lunch-menu action-button click its analytics names, one enum per event field,
 * each typed by an analytics name interface.
 */
package canteentracking

import analytics.ActionName
import analytics.ContextName
import analytics.EventName
import analytics.ScreenName

/* The names the lunch menu's action buttons log their clicks under (LunchMenuLayout). */

/** What the button opened: the order or reservation page, or the dialler. */
enum class ActionTarget : ActionName { WebLink, PhoneCall }

enum class EventCategory : ContextName { Canteen }

enum class EventScreen : EventName { Canteen }

enum class EventElement : ScreenName { ActionButton }
