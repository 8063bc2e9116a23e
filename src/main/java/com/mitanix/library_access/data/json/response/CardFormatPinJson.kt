/*
 * Holds the PIN rules of a card format: an optional length and an optional required flag.
 */
package com.mitanix.library_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class CardFormatPinJson(
    @field:Json(name = "length") val length: Int?,
    @field:Json(name = "required") val required: Boolean?
) : Serializable
