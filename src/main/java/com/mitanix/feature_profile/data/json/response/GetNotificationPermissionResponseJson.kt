/*
 * Moshi response carrying the user's notification permission entries.
 */
package com.mitanix.feature_profile.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.feature_profile.data.json.entity.NotificationPermissionJson

/**
 * Because the list is nullable, an absent or null notifications key parses as null instead of
 * failing.
 */
@Keep
@JsonClass(generateAdapter = true)
data class GetNotificationPermissionResponseJson(
    val notifications: List<NotificationPermissionJson>?
)
