/*
 * Describes a frame bounded by required from and to strings, with an optional status and nested
 * reservations.
 */
package com.mitanix.component_reservation.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ReservationFrameJson(
    val from: String,
    val to: String,
    val status: String?,
    val reservations: List<ReservationJson>?,
)
