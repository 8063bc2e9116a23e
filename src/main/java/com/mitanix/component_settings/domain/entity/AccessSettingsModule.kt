/*
 * Access module settings in which every field is nullable and only lockCodes has a default;
 * enabled is passed up to BaseSettingsModule.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessSettingsModule(
    override val enabled: Boolean?,
    val lockCodes: List<Int>? = null,
    val elevatorsPrecallEnabled: Boolean?,
    val elevatorsPrecallDefault: Boolean?,
    val singleBadgeEnabled: Boolean?,
    val singleBadgePlasticUnknown: Boolean?,
) : BaseSettingsModule(enabled)
