package com.mitanix.component_booking.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request om een boeking aan te maken
 */
@Keep
@JsonClass(generateAdapter = true)
data class CreateBookingRequest(
    val from: String,
    val to: String,
    @Json(name = "instance_id") val instanceId: String,
    val participants: Participants,
    val id: String? = null
)
