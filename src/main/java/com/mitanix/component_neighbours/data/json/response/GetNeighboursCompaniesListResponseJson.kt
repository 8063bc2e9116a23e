/*
 * Holds one page of neighbour companies: the paging block plus a non-null company list, both
 * required when Moshi reads it.
 */
package com.mitanix.component_neighbours.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.CompanyJson
import com.mitanix.baseapp.data.json.entity.PagingJson

@Keep
@JsonClass(generateAdapter = true)
data class GetNeighboursCompaniesListResponseJson(
    val paging : PagingJson,
    val companies: List<CompanyJson>,
)
