/*
 * Models one guest entry with five required string fields, mapped to snake_case JSON keys where
 * the property names differ.
 */
package com.mitanix.component_booking.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Guest(
    @Json(name = "company_id")
    val companyId: String,
    val email: String,
    val name: String,
    @Json(name = "reception_id")
    val receptionId: String,
    val type: String
)
