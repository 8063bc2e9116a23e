/*
 * Holds an optional label and language id, both nullable, read from JSON keys of the same names.
 */
package com.mitanix.component_reservation.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ReservationLanguageJson(
    val label: String?,
    val language_id: String?
)
