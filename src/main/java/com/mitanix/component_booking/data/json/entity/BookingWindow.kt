/*
 * Booking window whose close_before and open_before values may be of any JSON type, both
 * defaulting to null.
 */
package com.mitanix.component_booking.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class BookingWindow(
  @Json(name = "close_before") val closeBefore: Any? = null,
  @Json(name = "open_before") val openBefore: Any? = null
): Serializable
