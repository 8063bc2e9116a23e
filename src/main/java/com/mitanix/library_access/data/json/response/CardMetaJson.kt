/*
 * Holds a card's meta data from a response: an optional default card number and an optional pin
 * string, made Java-serializable.
 */
package com.mitanix.library_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class CardMetaJson(
    @field:Json(name = "default_card_number") val defaultCardNumber: String?,
    @field:Json(name = "pin") val pin: String?
) : Serializable
