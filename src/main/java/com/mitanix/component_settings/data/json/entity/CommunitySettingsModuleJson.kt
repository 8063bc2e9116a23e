/*
 * Community module settings holding just the nullable enabled flag of the base module.
 */
package com.mitanix.component_settings.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CommunitySettingsModuleJson(
	override val enabled: Boolean?,
): BaseSettingsModuleJson(enabled)
