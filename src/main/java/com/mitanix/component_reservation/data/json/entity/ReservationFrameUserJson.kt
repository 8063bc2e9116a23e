/*
 * Holds a frame user with a required numeric id and an optional name.
 */
package com.mitanix.component_reservation.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ReservationFrameUserJson(
    val id: Long,
    val name: String?,
)
