/*
 * Declares reading, inserting and deleting stored logs and their extras. LogItemWithExtras pairs
 * each log with its extras when they are read back.
 */
package dao

import app.logging.LogExtraItem
import app.logging.LogItem

/**
 * The log store of SharryLogger (LogDatabase): log items and their extras. Deleting an item
 * deletes its extras (ON DELETE CASCADE).
 */
interface LogDao {

    /** Every stored log, each with its extras. */
    fun getAllLogs(): List<LogItemWithExtras>

    fun insert(logItem: LogItem)

    /**
     * Extras are inserted separately from their log item.
     */
    fun insertAll(extras: List<LogExtraItem>)

    /** Deletes the logs with these ids, and with them their extras. */
    fun deleteLogs(ids: List<String>)
}

/** A stored log with its extras, as getAllLogs reads them. */
data class LogItemWithExtras(val logItem: LogItem, val extras: List<LogExtraItem>) {
    /**
     * Delegates to the log item, so ids read through getAllLogs can be passed straight to
     * deleteLogs.
     */
    val id: String
        get() = logItem.id
}
