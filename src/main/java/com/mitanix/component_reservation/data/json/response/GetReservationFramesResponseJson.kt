/*
 * Holds an optional list of ReservationFrameJson under the snake_case key "reservations_frames";
 * the property name matches the JSON key exactly.
 */
package com.mitanix.component_reservation.data.json.response

import androidx.annotation.Keep
import com.mitanix.component_reservation.data.json.entity.ReservationFrameJson
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetReservationFramesResponseJson(
    val reservations_frames: List<ReservationFrameJson>?
)
