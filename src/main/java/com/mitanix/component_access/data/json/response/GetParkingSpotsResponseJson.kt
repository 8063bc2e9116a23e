/*
 * Pairs the companies list with spots_count; neither is nullable, and the snake_case property
 * names serve as JSON keys.
 */
package com.mitanix.component_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.component_access.data.json.entity.ParkingSpotCompanyJson
import com.mitanix.component_access.data.json.entity.ParkingSpotsJson

@Keep
@JsonClass(generateAdapter = true)
data class GetParkingSpotsResponseJson(
    val companies: List<ParkingSpotCompanyJson>,
    val spots_count: ParkingSpotsJson
)
