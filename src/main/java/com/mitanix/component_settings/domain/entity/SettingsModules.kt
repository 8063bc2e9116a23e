/*
 * Holds the settings for twelve modules. Seven of them share BaseSettingsModule, and access,
 * community, guestbook, parking and tutorial each have their own type. Every property defaults to
 * null, so any module missing from the JSON stays null.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsModules(
    val accessModule: AccessSettingsModule? = null,
    val communityModule: CommunitySettingsModule? = null,
    val eventsModule: BaseSettingsModule? = null,
    val facilityReportsModule: BaseSettingsModule? = null,
    val forumsAndMarketModule: BaseSettingsModule? = null,
    val guestbookModule: GuestbookSettingsModule? = null,
    val newsModule: BaseSettingsModule? = null,
    val parkingModule: ParkingSettingsModule? = null,
    val reservationsModule: BaseSettingsModule? = null,
    val specialOffersModule: BaseSettingsModule? = null,
    val transportModule: BaseSettingsModule? = null,
    val tutorialModule: TutorialSettingsModule? = null
)
