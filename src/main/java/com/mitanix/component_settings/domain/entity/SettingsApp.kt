/*
 * Holds the app section's nullable minimal Android version, kept as a string.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsApp(
  val minimalAndroidVersion: String?,
)
