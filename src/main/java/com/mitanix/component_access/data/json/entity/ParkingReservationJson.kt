/*
 * Holds one parking reservation as it is read from or written to JSON; the @JsonClass annotation
 * has Moshi use ParkingReservationJsonJsonAdapter, and the snake_case property names are the same
 * strings as the JSON keys that adapter matches.
 */
package com.mitanix.component_access.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ParkingReservationJson(
    val uuid: String,
    val arrival_uuid: String,
    val company_uuid: String,
    val deleted_at: Any?,
    val employee_uuid: String,
    val end: String?,
    val guest_state: String,
    val is_visitor: Boolean,
    val license_plate: String,
    val reservation_id: String,
    val reservation_type: String,
    val spot: ParkingSpotJson,
    val spot_number: String,
    val spot_uuid: String,
    val start: String,
    val user_uuid: String?,
    val visitor_uuid: Any?
)
