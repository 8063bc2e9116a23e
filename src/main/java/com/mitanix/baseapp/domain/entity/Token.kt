/*
 * Holds an access and refresh token pair plus an optional expires string that defaults to null.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Token(
    val accessToken: String,
    val refreshToken: String,
    val expires: String? = null
)
