/*
 * A single-method interface, so Kotlin callers can pass a lambda taking level, message type and
 * text.
 */
package access.card.state

import app.logging.LogLevel
import com.mitanix.library_logger.entity.KibanaMessageType

/**
 * Where the access library sends its log lines for the central (Kibana) log.
 */
fun interface KibanaMessageCallback {
    fun log(logLevel: LogLevel, kibanaMessage: KibanaMessageType, logMessage: String)
}
