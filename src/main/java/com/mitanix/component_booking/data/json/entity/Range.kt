/*
 * Holds optional from and to strings, each null by default, and is Java-serializable.
 */
package com.mitanix.component_booking.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class Range(
    val from: String? = null,
    val to : String?= null,
): Serializable
