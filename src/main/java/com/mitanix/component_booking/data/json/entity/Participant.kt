/*
 * Holds an optional simultaneous booking policy number and type string, null by default; the
 * policy maps to simultaneous_booking_policy.
 */
package com.mitanix.component_booking.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class Participant(
    @Json(name = "simultaneous_booking_policy")
    val simultaneousBookingPolicy : Int?= null,
    val type : String?= null
): Serializable
