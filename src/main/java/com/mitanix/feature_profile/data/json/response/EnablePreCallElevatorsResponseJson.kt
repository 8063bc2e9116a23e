/*
 * Moshi response that nests the pre-call elevators setting under a data key.
 */
package com.mitanix.feature_profile.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.feature_profile.domain.entity.EnablePreCallElevators

/**
 * The nested entity has its own generated adapter, which parses the inner object.
 */
@Keep
@JsonClass(generateAdapter = true)
data class EnablePreCallElevatorsResponseJson(
    val data: EnablePreCallElevators
)
