/*
 * Wraps the one event object that a JSON response carries under the key "event".
 */
package com.mitanix.component_event.data.json.response

import androidx.annotation.Keep
import com.mitanix.component_event.data.json.entity.EventJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GetEventItemResponseJson(
    val event: EventJson
)
