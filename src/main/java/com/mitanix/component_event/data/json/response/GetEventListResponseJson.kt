/*
 * Holds one page of events parsed from a list response, together with the paging object read
 * alongside it.
 */
package com.mitanix.component_event.data.json.response

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_event.data.json.entity.EventJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GetEventListResponseJson(
    val paging: PagingJson,
    val events: List<EventJson>
)
