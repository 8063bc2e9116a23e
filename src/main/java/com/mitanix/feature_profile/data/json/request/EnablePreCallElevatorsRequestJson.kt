/*
 * Holds one required flag under the JSON key precall_elevators.
 */
package com.mitanix.feature_profile.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EnablePreCallElevatorsRequestJson(
    val precall_elevators: Boolean,
)
