/*
 * Holds parking counts by state, each a nullable Long, so missing counts stay null.
 */
package com.mitanix.component_access.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ParkingSpotsJson(
    var free: Long?,
    var occupied: Long?,
    var reserved: Long?,
    var pool_free: Long?,
    var total: Long?
)
