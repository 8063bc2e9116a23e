/*
 * Holds optional type and subType strings, null by default; subType maps to the JSON key sub_type.
 */
package com.mitanix.component_booking.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class Params(
    @Json(name = "sub_type")
    val subType : String?= null,
    val type : String?= null,
):Serializable
