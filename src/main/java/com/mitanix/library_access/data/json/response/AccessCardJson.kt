/*
 * Maps one access card object, binding snake_case JSON keys to camelCase properties; only
 * isCardActive is non-null, so only it must be present.
 */
package com.mitanix.library_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AccessCardJson(
    @Json(name = "virtual_card_number")
    val virtualCardNumber: String?,
    @Json(name = "is_card_active")
    val isCardActive: Boolean,
    @Json(name = "card_state")
    val cardState: String?,
    @Json(name = "user_id")
    val userId: Long?,
    @Json(name = "created_at")
    val createdAt: String?,
)
