/*
 * Each enum fills name from Enum.name, so the logged values are BookingCreate and Default.
 */
package app.analytics.events

import analytics.ActionName
import analytics.ContextName
import analytics.ScreenName

/* The names a new booking is logged under. */

enum class Event : ActionName { BookingCreate }

enum class AppId : ContextName { Default }

enum class AppVersion : ScreenName { Default }
