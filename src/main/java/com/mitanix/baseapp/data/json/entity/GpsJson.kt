package com.mitanix.baseapp.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A place's GPS position as the backend sends it; either part may be missing.
 */
@Keep
@JsonClass(generateAdapter = true)
data class GpsJson(
    val latitude: Double? = null,
    val longitude: Double? = null
)
