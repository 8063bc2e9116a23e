/*
 * Holds a required PagingJson and a nullable list of ReservationJson; a missing or null
 * "reservations" key leaves the list null rather than empty.
 */
package com.mitanix.component_reservation.data.json.response

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_reservation.data.json.entity.ReservationJson
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetMyReservationListResponseJson(
    val paging: PagingJson,
    val reservations: List<ReservationJson>?
)
