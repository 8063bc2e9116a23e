/*
 * Holds an agreement's type and validity flag, read from JSON keys of the same names.
 */
package com.mitanix.baseapp.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserAgreementJson(
    val type: String,
    val is_valid: Boolean
)
