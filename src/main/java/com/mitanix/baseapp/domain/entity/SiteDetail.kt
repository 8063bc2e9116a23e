/*
 * Holds a site's optional partner and required timezone for Moshi and Java serialization.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SiteDetail(
    val partner: SitePartner?,
    val timezone: String
): Serializable
