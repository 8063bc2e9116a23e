package com.mitanix.component_booking.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Booking user
 */
@Keep
@JsonClass(generateAdapter = true)
data class BookingUser(
    val id: String,
    @Json(name = "is_owner") val isOwner: Boolean
)
