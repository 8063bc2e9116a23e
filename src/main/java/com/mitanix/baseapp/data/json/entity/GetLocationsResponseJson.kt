package com.mitanix.baseapp.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/** The answer of GET locations: every location the user can see. */
@Keep
@JsonClass(generateAdapter = true)
data class GetLocationsResponseJson(
    val locations: List<LocationJson>
)
