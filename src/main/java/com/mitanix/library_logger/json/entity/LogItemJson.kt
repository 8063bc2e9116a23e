/*
 * A Moshi-serializable record of one log entry, whose snake_case property names match the JSON
 * keys and whose extras are string-valued.
 */
package com.mitanix.library_logger.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LogItemJson(
    val user_id: String,
    val subcomponent: String,
    val timestamp: String,
    val level: String,
    val message: String,
    val extras: Map<String, String>
)
