/*
 * Community module whose constructor requires enabled, unlike the base class's default of false.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunitySettingsModule(override val enabled: Boolean?) :
    BaseSettingsModule(enabled = enabled)
