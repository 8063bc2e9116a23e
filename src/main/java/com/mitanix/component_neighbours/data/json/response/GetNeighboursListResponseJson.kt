/*
 * Holds one page of neighbour locations: required paging data plus a list of locations that may be
 * empty.
 */
package com.mitanix.component_neighbours.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.LocationJson
import com.mitanix.baseapp.data.json.entity.PagingJson

@Keep
@JsonClass(generateAdapter = true)
data class GetNeighboursListResponseJson(
    val paging : PagingJson,
    val locations: List<LocationJson>,
)
