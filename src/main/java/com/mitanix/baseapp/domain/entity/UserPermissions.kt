/*
 * Holds a user's feature permission flags as a Moshi-serializable value, read from the permissions
 * key of a User JSON object.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass

/**
 * Every flag defaults to false, so a missing key, or an empty object, yields a denied permission
 * rather than a parsing error.
 */
@JsonClass(generateAdapter = true)
data class UserPermissions(
        val forumAccess: Boolean = false,
        val inviteVisitorsAccess: Boolean = false,
        val parkingVisitorsAccess: Boolean = false,
        val appReportsFillEnable: Boolean = false,
        val reservationsAccess: Boolean = false,
        val virtualCardAccess: Boolean = false,
        val appGuestbookTrusted: Boolean = false,
        val appElevatorsEnable: Boolean = false,
        val appParkingAccessEnable: Boolean = false,
        val appParkingReservation: Boolean = false,
        val appBookingAssetsShow: Boolean = false,
        val appBookingReservationsShow: Boolean = false,
        val appBookingReservationsCreate: Boolean = false,
        val appMckinseyDestinations: Boolean = false,
)
