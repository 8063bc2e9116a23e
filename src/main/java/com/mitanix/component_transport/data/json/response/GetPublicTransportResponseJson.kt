/*
 * Holds the public transport list decoded from a response body, read and written by the Moshi
 * adapter of the same name.
 */
package com.mitanix.component_transport.data.json.response

import androidx.annotation.Keep
import com.mitanix.component_transport.data.json.entity.PublicTransportJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GetPublicTransportResponseJson(
    val transports: List<PublicTransportJson>
)
