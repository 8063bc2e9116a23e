/*
 * Holds one reservation as decoded from JSON, with snake_case property names that match the keys
 * read and written by ReservationJsonJsonAdapter.
 */
package com.mitanix.component_reservation.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ReservationJson(
    val date_from: String,
    val id: Long,
    val reservations_frames: List<ReservationFrameJson>,
    val reservations_product: ReservationProductJson?,
    val date_to: String,
    val company: ReservationFrameCompanyOrUserJson?,
    val user: ReservationFrameCompanyOrUserJson?,
    val fields: List<ReservationAddOnFieldJson>?
)
