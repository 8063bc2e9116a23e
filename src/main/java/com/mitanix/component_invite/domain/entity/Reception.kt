/*
 * Holds one reception record read from JSON; only id and name must be present.
 */
package com.mitanix.component_invite.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Reception(
    val id: Long,
    val uuid: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val name: String,
    val isCompanyDefault: Boolean?
)
