/*
 * Describes a JSON object with a required date range and guest list, plus language and
 * reception_id defaulting to null and parking_allowed defaulting to false.
 */
package com.mitanix.component_invite.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.component_invite.data.json.entity.GuestJson

@Keep
@JsonClass(generateAdapter = true)
data class EditInviteRequestJson(
    var date_from: String,
    var date_to: String,
    var guests: List<GuestJson>,
    var language: String? = null,
    var reception_id: String? = null,
    var parking_allowed: Boolean? = false
)
