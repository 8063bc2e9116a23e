/*
 * Holds one place read from JSON; id, name, gps and icon are non-nullable, and the other
 * properties, including the category and image lists, are nullable. @JsonClass(generateAdapter =
 * true) requests a generated Moshi adapter, and with no @Json renames the snake_case property
 * names serve as the JSON keys.
 */
package com.mitanix.component_about.data.json.entity

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.AddressJson
import com.mitanix.baseapp.data.json.entity.GpsJson
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PlaceJson (
        val id: Long,
        val name: String,
        val content: String?,
        val annotation: String?,
        val phone: String?,
        val email: String?,
        val url: String?,
        val address: AddressJson?,
        val gps: GpsJson,
        val places_categories: List<PlaceCategoryJson>?,
        val is_open: Boolean?,
        val icon: String,
        val distance: String?,
        val enabled: Boolean?,
        val facebook: String?,
        val retailer: Boolean?,
        val images: List<ImageJson>?,
)
