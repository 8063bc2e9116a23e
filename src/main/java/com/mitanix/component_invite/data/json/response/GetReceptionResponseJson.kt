/*
 * Models a response that holds an optional list of receptions, where an absent or null key both
 * yield null.
 */
package com.mitanix.component_invite.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.component_invite.data.json.entity.ReceptionJson

@JsonClass(generateAdapter = true)
@Keep
data class GetReceptionResponseJson(

        val receptions: List<ReceptionJson>?

)
