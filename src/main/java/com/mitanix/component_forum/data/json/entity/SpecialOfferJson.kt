/*
 * Models one special offer read from JSON: id is a required Long, and the other fifteen fields are
 * nullable with no defaults.
 */
package com.mitanix.component_forum.data.json.entity

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.GpsJson
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonClass

/**
 * Since no parameter has a default, building one directly in Kotlin needs all sixteen arguments,
 * unlike PostJson.
 */
@Keep
@JsonClass(generateAdapter = true)
data class SpecialOfferJson(
    val id: Long,
    val uuid: String?,
    val name: String?,
    val description: String?,
    val date: String?,
    val place_name: String?,
    val images: List<ImageJson>?,
    val redeem_code: String?,
    val is_used: Boolean?,
    val phone: String?,
    val url: String?,
    val email: String?,
    val facebook: String?,
    val gps: GpsJson?,
    val author_name: String?,
    val author: UserJson?
)
