/*
 * Holds a company with a required numeric id and an optional name.
 */
package com.mitanix.component_reservation.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ReservationCompanyJson(
    val id: Long,
    val name: String?,
)
