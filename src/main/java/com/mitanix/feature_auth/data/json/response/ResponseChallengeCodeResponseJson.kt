/*
 * Holds four required values: three strings (expires is kept as raw text) and a UserJson. The
 * property names match the JSON keys directly.
 */
package com.mitanix.feature_auth.data.json.response

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ResponseChallengeCodeResponseJson(
    val access_token: String,
    val expires: String,
    val refresh_token: String,
    val user: UserJson
)
