/*
 * Plain enums each hold one constant, and their string value, rather than a name interface,
 * carries what is logged.
 */
package analytics.event

/* The category, event and source values a cancelled booking is logged under. */

enum class EventCategory(val value: String) { Booking("booking") }

enum class EventName(val value: String) { Cancel("cancel") }

enum class NotificationConfigRepository(val value: String) { Source("booking_detail") }
