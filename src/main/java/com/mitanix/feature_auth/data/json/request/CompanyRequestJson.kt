/*
 * Request body for a user check: email and client id, with grant_type defaulting to "check_user"
 * when not given.
 */
package com.mitanix.feature_auth.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CompanyRequestJson(
    val email: String,
    val client_id: String,
    val grant_type: String = "check_user"
)
