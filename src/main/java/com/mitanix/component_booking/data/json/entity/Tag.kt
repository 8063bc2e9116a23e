/*
 * Tag parsed by Moshi, whose fields other than uuid and name default to null when absent.
 */
package com.mitanix.component_booking.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The generated adapter throws if uuid or name is missing or null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Tag(
    val uuid: String,
    val name: String,
    val params: Params? = null,
    val slug: String? = null,
    @Json(name = "built_in")
    val builtIn: Boolean? = null,
    @Json(name = "translated_name")
    val translatedName: String? = null
): Serializable
