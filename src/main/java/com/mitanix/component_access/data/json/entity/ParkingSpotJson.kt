/*
 * Holds one parking spot read from JSON, with property names matching the snake_case keys; only
 * license_plate and location may be null.
 */
package com.mitanix.component_access.data.json.entity

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.LocationJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ParkingSpotJson(
    val uuid: String,
    val company_uuid: String,
    val location_uuid: String,
    val number: String,
    val occupied: Boolean,
    val is_public: Boolean,
    val status: String,
    val label: String,
    val type: String,
    val license_plate: String?,
    val location: LocationJson?,
)
