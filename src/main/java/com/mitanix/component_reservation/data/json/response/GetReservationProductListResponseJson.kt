/*
 * Holds a required PagingJson and a required, non-null list of ReservationProductJson; unlike the
 * other list responses, the list itself cannot be null.
 */
package com.mitanix.component_reservation.data.json.response

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_reservation.data.json.entity.ReservationProductJson
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetReservationProductListResponseJson(
    val paging: PagingJson,
    val reservations_products: List<ReservationProductJson>
)
