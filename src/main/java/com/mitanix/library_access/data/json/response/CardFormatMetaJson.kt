/*
 * Holds a card format's meta block: a required nested pin object and a required platform string,
 * made Java-serializable.
 */
package com.mitanix.library_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class CardFormatMetaJson(
    @field:Json(name = "pin") val pin: CardFormatPinJson,
    @field:Json(name = "platform") val platform: String
) : Serializable
