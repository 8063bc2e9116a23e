package com.mitanix.component_canteen.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.component_canteen.data.json.entity.LunchMenuJson

/**
 * The server must always send lunch_menus. An absent key or a null value makes parsing fail rather
 * than yield an empty list.
 */
@Keep
@JsonClass(generateAdapter = true)
data class GetCanteenLunchMenuResponseJson(
    val lunch_menus: List<LunchMenuJson>
)
