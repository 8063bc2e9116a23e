/*
 * Pairs two required non-null strings, connection_identifier and id, for its Moshi adapter.
 */
package com.mitanix.component_access.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DestinationSystemJson(
    val connection_identifier: String,
    val id: String
)
