package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonClass

/**
 * Every module defaults to null, so the generated adapter may use the synthetic defaults
 * constructor when keys are missing, as the Settings adapter does.
 */
@JsonClass(generateAdapter = true)
data class SettingsModules(
    val access: AccessSettingsModule? = null,
    val community: CommunitySettingsModule? = null,
    val events: BaseSettingsModule? = null,
    val facilityReports: BaseSettingsModule? = null,
    val forumsAndMarket: BaseSettingsModule? = null,
    val guestbook: GuestbookSettingsModule? = null,
    val news: BaseSettingsModule? = null,
    val parking: ParkingSettingsModule? = null,
    val reservations: BaseSettingsModule? = null,
    val specialOffers: BaseSettingsModule? = null,
    val transport: BaseSettingsModule? = null,
    val tutorial: TutorialSettingsModule? = null
)
