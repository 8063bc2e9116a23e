/*
 * Holds one destination risk from JSON; only id is required, and description is a var, so it can
 * be replaced after parsing.
 */
package com.mitanix.component_destination.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep @JsonClass(generateAdapter = true)
data class DestinationRisk(
    @field:Json(name = "category") val category: String?,
    @field:Json(name = "description") var description: String?,
    @field:Json(name = "id") val id: String,
    @field:Json(name = "name") val name: String?
) : Serializable
