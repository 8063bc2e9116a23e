/*
 * Holds one required enabled flag, serialised under the key enabled.
 */
package com.mitanix.feature_profile.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EnableNotificationRequestJson(
    val enabled: Boolean,
)
