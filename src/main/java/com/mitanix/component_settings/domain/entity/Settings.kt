/*
 * Aggregates the general, app and modules sections of the settings JSON and flattens them into
 * non-null values, each computed once when the object is constructed. Each lookup walks a
 * null-safe chain and substitutes a fallback when any link is null: module switches default to
 * false and general permissions default to true. These derived properties sit in the class body,
 * so equals, hashCode, toString and copy's parameters cover only the three sections, and copy
 * recomputes them from the new sections.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Settings(
  val general: SettingsGeneral? = null,
  val app: SettingsApp? = null,
  val modules: SettingsModules? = null
) {

  // access
  val isAccessEnabled: Boolean = modules?.accessModule?.enabled ?: false
  /**
   * Like every flag below, this yields false when modules, accessModule or the field itself is
   * null.
   */
  val isSingleBadgeEnabled: Boolean = modules?.accessModule?.singleBadgeEnabled ?: false
  val isSingleBadgePlasticUnknown: Boolean = modules?.accessModule?.singleBadgePlasticUnknown ?: false
  val accessDays: List<Int> = modules?.accessModule?.lockCodes ?: listOf(1, 2)
  private val accessGuestInvitation: Boolean =
    modules?.accessModule?.elevatorsPrecallEnabled ?: false

  // general
  val isAppPreviewAllowed: Boolean = general?.allowAppPreview ?: true
  private val isOnlyApprovedDomainsAllowed: Boolean = general?.allowOnlyApprovedDomains ?: true
  val isRegistrationAllowed: Boolean = general?.allowRegistration ?: true
  val generalValue: String? = general?.supportEmail

  // community
  val isCommunityEnabled: Boolean = modules?.communityModule?.enabled ?: false

  // events
  val isEventsEnabled: Boolean = modules?.eventsModule?.enabled ?: false

  // facility reports
  val isFacilityReportsEnabled: Boolean = modules?.facilityReportsModule?.enabled ?: false

  // forums and market
  val isForumsAndMarketEnabled: Boolean = modules?.forumsAndMarketModule?.enabled ?: false

  // guestbook
  val isGuestbookEnabled: Boolean = modules?.guestbookModule?.enabled ?: false

  // news
  val isNewsEnabled: Boolean = modules?.newsModule?.enabled ?: false

  // parking
  val isParkingEnabled: Boolean = modules?.parkingModule?.enabled ?: false
  val isParkingGuestInvitation: Boolean =
    modules?.parkingModule?.guestInvitation ?: false
  /**
   * Without modules, or with a null reservationDaysAhead, this gives 14. An explicit 0 stays 0
   * because only null triggers the fallback.
   */
  val reservationDaysAhead: Int =
    modules?.parkingModule?.reservationDaysAhead ?: 14 // default
  val isParkingCountWidgetEnabled: Boolean =
    modules?.parkingModule?.countWidgetEnabled ?: false

  // reservations
  val isReservationsEnabled: Boolean = modules?.reservationsModule?.enabled ?: false

  // special offers
  val isSpecialOffersEnabled: Boolean = modules?.specialOffersModule?.enabled ?: false

  // transport
  val isTransportEnabled: Boolean = modules?.transportModule?.enabled ?: false

  // app
  val minimalAndroidVersion: String? = app?.minimalAndroidVersion
}
