/*
 * Carries the client id and refresh token as a JSON value; grant_type defaults to "refresh_token"
 * when not given.
 */
package com.mitanix.baseapp.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RefreshTokenRequestJson(
    // client idを、client_idフィールドに格納して渡します。
    val client_id: String,
    val refresh_token: String,
    val grant_type: String = "refresh_token"
)
