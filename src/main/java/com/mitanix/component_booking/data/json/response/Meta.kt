/*
 * Holds optional contact and company details decoded from JSON, mapping the snake_case keys
 * company_id and reception_id to camelCase properties.
 */
package com.mitanix.component_booking.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class Meta(
    @field:Json(name = "company_id")
    val companyId: String?,
    val email: String?,
    val name: String?,
    @field:Json(name = "reception_id")
    val receptionId: String?,
    val type: String?
):Serializable
