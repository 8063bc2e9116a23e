/*
 * Holds a verification result with a required name and surname and an optional message.
 */
package com.mitanix.feature_auth.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VerificationJson(
    val name: String,
    val surname: String,
    val message: String?
)
