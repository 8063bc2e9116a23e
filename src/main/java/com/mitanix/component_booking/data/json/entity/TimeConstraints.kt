/*
 * Time constraints parsed by Moshi, holding an optional booking window and default, each null when
 * its key is missing.
 */
package com.mitanix.component_booking.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class TimeConstraints(
    @Json(name = "booking_window")
    val bookingWindow: BookingWindow? = null,
    val default: Default? = null
)  : Serializable
