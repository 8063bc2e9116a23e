/*
 * Holds one transportation entry of a destination response, with @field:Json mapping each
 * snake_case key to a property; id is the single non-null property.
 */
package com.mitanix.component_destination.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class DestinationTransportation(
    @field:Json(name = "app_link")
    val appLink: String?,

    @field:Json(name = "approved")
    val approved: Any?,

    @field:Json(name = "booking")
    val booking: Any?,

    @field:Json(name = "description")
    val description: Any?,

    @field:Json(name = "external_id")
    val externalId: String?,

    @field:Json(name = "id")
    val id: String,

    @field:Json(name = "name")
    val name: String?,

    @field:Json(name = "phone")
    val phone: String?,

    @field:Json(name = "secure")
    val secure: Boolean?,

    @field:Json(name = "website")
    val website: String?
): Serializable
