/*
 * Models a response body holding one required reservations_product object, which its generated
 * Moshi adapter reads and writes.
 */
package com.mitanix.component_reservation.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.component_reservation.data.json.entity.ReservationProductJson

@JsonClass(generateAdapter = true)
@Keep
data class GetReservationResponseJson(
	val reservations_product: ReservationProductJson
)
