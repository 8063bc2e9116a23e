/*
 * Company detail model in which id and name are required and every other field is nullable.
 * verified is the only field with a default, false, which applies when the value is not supplied.
 */
package com.mitanix.baseapp.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CompanyDetailJson(
    val id: Long,
    val name: String,
    val annotation: String?,
    val content: String?,
    val location: String?,
    val category: String?,
    val image: ImageJson?,
    val locations: List<LocationJson>?,
    val phone: String?,
    val url: String?,
    val email: String?,
    val facebook: String?,
    val linkedin: String?,
    val verified: Boolean = false,
    val sso_provider: String?
)
