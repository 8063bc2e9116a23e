/*
 * Location tree node in which id and name are required, while type, GPS coordinates and children
 * are optional and default to null.
 */
package com.mitanix.baseapp.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NewLocationJson (
    val id: String,
    val name: String,
    val type: String? = null,
    val gps_lat: Double? = null,
    val gps_lng: Double? = null,
    val children: List<NewLocationJson>? = null
)
