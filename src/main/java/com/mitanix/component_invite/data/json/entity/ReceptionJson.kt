/*
 * Holds one reception read from JSON; id and name are non-null and have no defaults, so input
 * lacking them cannot become this type.
 */
package com.mitanix.component_invite.data.json.entity

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.LocationJson
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ReceptionJson(
    val id: Long,
    val uuid: String?,
    val created_at: String?,
    val updated_at: String?,
    val name: String,
    val location: LocationJson?,
    val is_company_default: Boolean?,
)
