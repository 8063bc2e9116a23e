/*
 * Top-level settings response whose required data field wraps the settings payload.
 */
package com.mitanix.component_settings.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetSettingsResponseJson(
    val data: SettingsDataResponseJson
)
