/*
 * Converts a stored log and its extras into the upload's JSON item.
 */
package mapper

import com.mitanix.library_logger.json.entity.LogItemJson
import dao.LogItemWithExtras
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Stored logs to the JSON items of the logs upload. */
object LogMapper {

    /** The timestamp goes out as ISO 8601 in UTC, as "2024-05-01T09:30:00.000Z". */
    fun toItemJson(log: LogItemWithExtras): LogItemJson {
        val item = log.logItem
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        // 'Z' is a literal letter, so UTC is needed for it to hold; epoch 0 gives
        // "1970-01-01T00:00:00.000Z".
        format.timeZone = TimeZone.getTimeZone("UTC")
        // Extras become a map, so a repeated param keeps its last data.
        return LogItemJson(
            user_id = item.userId,
            subcomponent = item.subComponent.name,
            timestamp = format.format(Date(item.timestamp)),
            level = item.level.name,
            message = item.message,
            extras = log.extras.associate { it.param to it.data }
        )
    }
}
