/*
 * Holds one card record as read from JSON, with each property mapped to its snake_case key. Only
 * card_number and id are non-null, so the generated adapter rejects input that lacks them. Keep
 * stops code shrinkers from removing or renaming the class.
 */
package com.mitanix.library_access.data.json.response

import access.card.state.CardState
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * facilityCode is typed Any?, so it takes Moshi's generic shape for whatever JSON arrives, such as
 * a Double for a number or a Map for an object.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CardDataJson(
    @field:Json(name = "badge_id") val badgeId: String?,
    @field:Json(name = "card_number") val cardNumber: String,
    @field:Json(name = "created_at") val createdAt: String?,
    @field:Json(name = "destination_id") val destinationId: String?,
    @field:Json(name = "device") val device: DeviceJson?,
    @field:Json(name = "external_id") val externalId: String?,
    @field:Json(name = "facility_code") val facilityCode: Any?,
    @field:Json(name = "id") val id: String,
    @field:Json(name = "state") val state: CardState?,
    @field:Json(name = "type") val type: String?,
    @field:Json(name = "updated_at") val updatedAt: String?,
    @field:Json(name = "user_id") val userId: String?
)
