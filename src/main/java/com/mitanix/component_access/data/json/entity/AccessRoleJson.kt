/*
 * Moshi-serialized role record; every field is nullable, including the mutable levels list and the
 * nested destination system.
 */
package com.mitanix.component_access.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AccessRoleJson(
    val id: String?,
    val name: String?,
    val levels: MutableList<String>?,
    val site_id: String?,
    val is_default: Boolean?,
    val destination_system: DestinationSystemJson?
)
