/*
 * Holds one asset instance from JSON: id and name are required, while rank, tags and asset_id
 * default to null.
 */
package com.mitanix.component_booking.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AssetInstance(
    val id: String,
    val name: String,
    val rank: Int? = null,
    val tags: List<Tag>? = null,
    @Json(name = "asset_id") val assetId: String? = null
)
