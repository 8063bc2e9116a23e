/*
 * Carries the minimum Android and iOS version strings from the settings JSON, both nullable.
 */
package com.mitanix.component_settings.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SettingsAppJson(
    val minimal_android_version: String?,
    val minimal_ios_version: String?
)
