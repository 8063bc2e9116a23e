/*
 * Holds one booking decoded from JSON and turns its raw UTC time strings into zone-aware Joda
 * DateTime values each time they are read. The zone is the attached booking asset's site timezone,
 * or defaultTimeZone() when the asset or its timezone is null.
 */
package com.mitanix.component_booking.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.mitanix.component_booking.data.json.entity.AssetInstance
import com.mitanix.component_booking.data.json.entity.BookingAsset
import datetime.defaultTimeZone
import datetime.isSameDay
import datetime.toUTCDateTime
import java.io.Serializable
import org.joda.time.DateTime

@Keep
@JsonClass(generateAdapter = true)
data class Booking(
    @field:Json(name = "creator_id")
    val creatorId: String,
    @field:Json(name = "from")
    val _from: String,
    @field:Json(name = "to")
    val _to: String?,
    val id: String,
    @field:Json(name = "instance_id")
    val instanceId: String,
    @field:Json(name = "asset_id")
    val assetId: String,
    val participants: List<Participant>,
    var bookingAsset: BookingAsset? = null,
    var assetInstance: AssetInstance? = null
) : Serializable {
    /**
     * Recomputed on every access, so assigning bookingAsset later changes the zone of the result
     * without touching _from.
     */
    val fromDate: DateTime
        get() = _from.toUTCDateTime().withZone(bookingAsset?.siteTimezone ?: defaultTimeZone())
    /**
     * Null whenever _to is null, which is what makes isLongTerm true.
     */
    val toDate: DateTime?
        get() = _to?.toUTCDateTime()?.withZone(bookingAsset?.siteTimezone ?: defaultTimeZone())

    // Open-ended bookings and those not ending on their start day count as long-term.
    val isLongTerm: Boolean
        get() = toDate?.let { fromDate isSameDay it }?.not() ?: true
}
