/*
 * Holds a canteen list response: an optional paging block that defaults to null, and a required
 * list of canteens.
 */
package com.mitanix.component_canteen.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_canteen.data.json.entity.CanteenJson

@Keep
@JsonClass(generateAdapter = true)
data class GetCanteenListResponseJson(
    val paging: PagingJson? = null,
    val canteens: List<CanteenJson>
)
