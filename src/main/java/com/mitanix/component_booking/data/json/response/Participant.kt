/*
 * Holds one booking participant read from JSON. The JSON key is_owner maps to isOwner, and every
 * field is nullable.
 */
package com.mitanix.component_booking.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class Participant(
    val id: String?,
    @Json(name = "is_owner")
    val isOwner: Boolean?,
    val meta: Meta?,
    val status: String?,
    val type: String?,
): Serializable
