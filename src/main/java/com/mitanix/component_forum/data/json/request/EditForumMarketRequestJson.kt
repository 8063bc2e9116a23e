/*
 * Request body for editing a forum market, holding one required MarketJson under "forum_market".
 */
package com.mitanix.component_forum.data.json.request

import androidx.annotation.Keep
import com.mitanix.component_forum.data.json.entity.MarketJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EditForumMarketRequestJson(
    val forum_market: MarketJson
)
