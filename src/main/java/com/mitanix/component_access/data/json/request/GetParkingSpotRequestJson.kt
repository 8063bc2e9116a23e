/*
 * Immutable request body that carries a required from string and a required to string.
 */
package com.mitanix.component_access.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class GetParkingSpotRequestJson(
    public val from: String,
    public val to: String
)
