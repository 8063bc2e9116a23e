/*
 * Settings payload with three optional sections, each defaulting to null, so the adapter accepts
 * any subset of the keys general, app and modules.
 */
package com.mitanix.component_settings.data.json.response

import androidx.annotation.Keep
import com.mitanix.component_settings.data.json.entity.SettingsAppJson
import com.mitanix.component_settings.data.json.entity.SettingsGeneralJson
import com.mitanix.component_settings.data.json.entity.SettingsModulesJson
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SettingsDataResponseJson(
    val general: SettingsGeneralJson? = null,
    val app: SettingsAppJson? = null,
    val modules: SettingsModulesJson? = null,
)
