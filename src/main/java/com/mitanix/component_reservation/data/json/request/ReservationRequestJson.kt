package com.mitanix.component_reservation.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * ReservationRequestJson() is the Json holder for the reservation request params
 *
 *
 *
 * @param date_from String : Start time of the reservation
 * @param date_to String : End time of the reservation
 * @param reservations_product_id Long : Id of the reservation product to be reserved
 * @param additional_info_text String? param of notes or info user has to leave
 * @param fields List<[CreateEditReservationAddOnFieldJson]>? : Add on fields to be passed in the request object
 * */
@Keep
@JsonClass(generateAdapter = true)
data class ReservationRequestJson(
    val date_from: String,
    val date_to: String,
    val reservations_product_id: Long,
    val additional_info_text: String? = null,
    val fields: List<CreateEditReservationAddOnFieldJson>? = null,
)
