/*
 * Holds the per-module settings decoded from JSON; every property is nullable, so a missing module
 * key leaves it null rather than failing, and property names equal the JSON keys exactly.
 */
package com.mitanix.component_settings.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SettingsModulesJson(
  val access: AccessSettingsModuleJson?,
  val community: CommunitySettingsModuleJson?,
  val events: BaseSettingsModuleJson?,
  val facility_reports: BaseSettingsModuleJson?,
  val forums_and_market: BaseSettingsModuleJson?,
  val guestbook: GuestbookSettingsModuleJson?,
  val news: BaseSettingsModuleJson?,
  val parking: ParkingSettingsModuleJson?,
  val reservations: BaseSettingsModuleJson?,
  val special_offers: BaseSettingsModuleJson?,
  val transport: BaseSettingsModuleJson?,
  val tutorial: Map<String, Boolean>?
)
