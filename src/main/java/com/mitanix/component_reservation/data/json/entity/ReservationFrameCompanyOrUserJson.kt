/*
 * Pairs an optional name with an optional uuid, both nullable strings.
 */
package com.mitanix.component_reservation.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ReservationFrameCompanyOrUserJson(
    val name: String?,
    val uuid: String?,
)
