/*
 * Wraps one required ReservationJson read from the key "reservation"; @Keep keeps shrinkers from
 * removing or renaming the class.
 */
package com.mitanix.component_reservation.data.json.response

import androidx.annotation.Keep
import com.mitanix.component_reservation.data.json.entity.ReservationJson
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CreateReservationResponseJson(
    val reservation: ReservationJson
)
