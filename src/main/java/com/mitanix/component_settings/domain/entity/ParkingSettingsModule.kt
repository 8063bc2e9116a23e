/*
 * Parking module settings: the enabled flag passed to BaseSettingsModule, plus guest invitation,
 * days-ahead and count-widget values, all nullable.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkingSettingsModule(
    override val enabled: Boolean?,
    val guestInvitation: Boolean?,
    val reservationDaysAhead: Int?,
    val countWidgetEnabled: Boolean?
) : BaseSettingsModule(enabled)
