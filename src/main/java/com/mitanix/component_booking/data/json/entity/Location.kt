/*
 * Holds an optional id, name and type, each null by default, serializable and mapped to JSON.
 */
package com.mitanix.component_booking.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class Location(
    val id : String?= null,
    val name : String?= null,
    val type : String?= null,
):Serializable
