/*
 * Holds the virtual card number reply: success is required, while the number may be absent or
 * null.
 */
package com.mitanix.library_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetVirtualCardNumberResponseJson(
    val success: Boolean,
    @Json(name = "virtual_card_number") val virtualCardNumber: String?
)
