/*
 * Models a JSON object whose date range and guest list are required, while language and
 * reception_id default to null and parking_allowed defaults to false.
 */
package com.mitanix.component_invite.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.component_invite.data.json.entity.GuestJson

@Keep
@JsonClass(generateAdapter = true)
data class CreateInviteRequestJson(
    var date_from: String,
    var date_to: String,
    var guests: List<GuestJson>,
    var language: String? = null,
    var reception_id: String? = null,
    var parking_allowed: Boolean? = false
)
