/*
 * Represents the log upload response as an object with no fields.
 */
package com.mitanix.library_logger.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class SendLogsResponseJson
