/*
 * Wraps a nullable ParkingSpotJson list under the camelCase key parkingReservation; an absent key
 * gives null.
 */
package com.mitanix.component_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.component_access.data.json.entity.ParkingSpotJson

@Keep
@JsonClass(generateAdapter = true)
data class GetMyParkingReservationListResponseJson(val parkingReservation: List<ParkingSpotJson>?)
