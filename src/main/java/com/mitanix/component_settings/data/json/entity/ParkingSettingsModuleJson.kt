/*
 * Holds the parking module's settings read from JSON, with every field nullable, and passes its
 * enabled flag to the BaseSettingsModuleJson constructor.
 */
package com.mitanix.component_settings.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ParkingSettingsModuleJson(
    override val enabled: Boolean?,
    val guest_invitation: Boolean?,
    val reservation_days_ahead: Int?,
    val count_widget_enabled: Boolean?
) : BaseSettingsModuleJson(enabled)
