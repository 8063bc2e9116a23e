/*
 * Holds booking users, which JSON must supply, and an optional guest list defaulting to null.
 */
package com.mitanix.component_booking.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Participants(
    val users: List<BookingUser>,
    val guests: List<Guest>? = null
)
