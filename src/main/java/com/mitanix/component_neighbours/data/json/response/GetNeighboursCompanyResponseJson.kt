/*
 * Holds a single neighbour company reply as one required company object read by the matching Moshi
 * adapter.
 */
package com.mitanix.component_neighbours.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.CompanyJson

@Keep
@JsonClass(generateAdapter = true)
data class GetNeighboursCompanyResponseJson(
    val company : CompanyJson,
)
