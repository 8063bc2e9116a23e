/*
 * Describes one company in detail; `id` and `name` must be present, while every other field may be
 * null.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass
import app.model.IdentityProvider

/**
 * Asks Moshi to use the adapter named `CompanyDetailJsonAdapter` to read and write this class.
 */
@JsonClass(generateAdapter = true)
data class CompanyDetail(
    val id: Long,
    val name: String,
    val annotation: String?,
    val content: String?,
    val location: String?,
    val category: String?,
    val image: Image?,
    val locations: List<Location>?,
    val phone: String?,
    val url: String?,
    val email: String?,
    val facebook: String?,
    val linkedin: String?,
    val verified: Boolean?,
    val ssoProvider: IdentityProvider?,
)
