/*
 * Models the log upload body as nested objects: data wraps an object holding the list of log
 * items.
 */
package com.mitanix.library_logger.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.library_logger.json.entity.LogItemJson

@JsonClass(generateAdapter = true)
@Keep
data class SendLogsRequestJson(val data: LogsRequestJson) {

    @JsonClass(generateAdapter = true)
    @Keep
    data class LogsRequestJson(val logs: List<LogItemJson>)
}
