package com.mitanix.component_booking.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Entity die een vertaling bevat
 */
@Keep
@JsonClass(generateAdapter = true)
data class Translation(
    @Json(name = "language_id") val languageId: String? = null,
    val value: String? = null
): Serializable
