package com.mitanix.component_booking.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Entity die een paar vertalingen bevat.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Translations(
    val description: List<Translation>? = null,
    val name: List<Translation>? = null
): Serializable
