/*
 * Serializable site record with a Moshi-generated adapter; only id and isDefault have no defaults.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Site(
    val id: String,
    val name: String?=null,
    var isDefault: Boolean,
    var timezone: String?=null,
    var partner : SitePartner?=null
) : Serializable
