/*
 * Request body wrapping one required VerificationJson object under the verification key.
 */
package com.mitanix.feature_auth.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.feature_auth.data.json.entity.VerificationJson

@Keep
@JsonClass(generateAdapter = true)
data class CreateUserVerificationRequestJson(
    val verification: VerificationJson
)
