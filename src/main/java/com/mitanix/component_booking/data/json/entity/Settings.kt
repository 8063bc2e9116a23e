/*
 * Booking settings parsed by Moshi: optional participants and time constraints, each left null
 * when its JSON key is missing.
 */
package com.mitanix.component_booking.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class Settings(
    val participants: List<Participant>? = null,
    @Json(name = "time_constraints")
    val timeConstraints: TimeConstraints? = null
) : Serializable
