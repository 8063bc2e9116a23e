/*
 * Data holder for a location tree node; every field is nullable and defaults to null, and children
 * nest the same type.
 */
package com.mitanix.baseapp.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocationJson (
    val id: Long? = null,
    val uuid: String? = null,
    val name: String? = null,
    val type: String? = null,
    val children: List<LocationJson>? = null
)
