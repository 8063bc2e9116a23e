/*
 * Carries the email, optional code and client identifier sent to answer a code challenge, with a
 * fixed default grant type.
 */
package com.mitanix.feature_auth.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ResponseChallengeCodeRequestJson(
    val email: String,
    val code: String?,
    val client_id: String,
    val grant_type: String = "code_challenge_response"
)
