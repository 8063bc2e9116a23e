/*
 * Holds the pre-call elevators flag, read from JSON under the key precall_elevators.
 */
package com.mitanix.feature_profile.domain.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EnablePreCallElevators(
    val precall_elevators: Boolean
)
