/*
 * Holds the access token, its expiry and the refresh token returned by a token refresh, all kept
 * as strings.
 */
package com.mitanix.baseapp.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RefreshTokenResponseJson(
    val access_token: String,
    val expires: String,
    val refresh_token: String
)
