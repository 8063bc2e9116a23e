/*
 * Pairs paging data with a location list; both are non-null, so reading fails unless both are
 * present.
 */
package com.mitanix.component_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.LocationJson
import com.mitanix.baseapp.data.json.entity.PagingJson

@Keep
@JsonClass(generateAdapter = true)
data class GetLocationListResponseJson(
    val paging: PagingJson,
    val locations: List<LocationJson>
)
