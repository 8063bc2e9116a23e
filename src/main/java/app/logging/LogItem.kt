/*
 * Log entry record; id defaults to a fresh random UUID string whenever none is given.
 */
package app.logging

import java.util.UUID

data class LogItem(
    val id: String = UUID.randomUUID().toString(),
    val userId: String,
    val subComponent: LogCategory,
    val timestamp: Long,
    val level: LogLevel,
    val message: String,
    val version: String,
    val packageName: String
)
