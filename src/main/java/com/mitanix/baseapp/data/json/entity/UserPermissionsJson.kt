package com.mitanix.baseapp.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The user's permission flags as the backend sends them; a missing flag is null and counts as
 * denied (see UserPermissionsMapper).
 */
@Keep
@JsonClass(generateAdapter = true)
data class UserPermissionsJson(
    val appCommunityAccess: Boolean? = null,
    val appVisitorsInvite: Boolean? = null,
    val appVisitorsParking: Boolean? = null,
    val appReportsFill: Boolean? = null,
    val appReservations: Boolean? = null,
    val appCardVirtualAccess: Boolean? = null,
    val appGuestbookTrusted: Boolean? = null,
    val appElevatorsEnable: Boolean? = null,
    val appParkingAccessEnable: Boolean? = null,
    val appParkingReservation: Boolean? = null,
    val appBookingAssetsShow: Boolean? = null,
    val appBookingReservationsShow: Boolean? = null,
    val appBookingReservationsCreate: Boolean? = null,
    val appMckinseyDestinations: Boolean? = null,
)
