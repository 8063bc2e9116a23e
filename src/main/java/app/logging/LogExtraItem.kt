/*
 * Param/data pair tied to a log entry by logItemId; id defaults to a random UUID.
 */
package app.logging

import java.util.UUID

data class LogExtraItem(val id: String = UUID.randomUUID().toString(), var logItemId: String, val param: String, val data: String)
