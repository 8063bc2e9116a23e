/*
 * Carries the access settings module: the inherited enabled flag plus lock code, elevator precall,
 * mobile card and single badge options, all nullable.
 */
package com.mitanix.component_settings.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AccessSettingsModuleJson(
	override val enabled: Boolean?,
	val lock_code: String?,
	val elevators_precall_enabled: Boolean?,
	val elevators_precall_default: Boolean?,
	val mobile_cards_support: String?,
	val single_badge_enabled: Boolean?,
	val single_badge_plastic_unknown: Boolean?,
): BaseSettingsModuleJson(enabled)
