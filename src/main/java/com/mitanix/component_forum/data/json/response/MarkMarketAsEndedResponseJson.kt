/*
 * Holds the market returned after it has been marked as ended.
 */
package com.mitanix.component_forum.data.json.response

import androidx.annotation.Keep
import com.mitanix.component_forum.data.json.entity.MarketJson
import com.squareup.moshi.JsonClass

/**
 * forum_market is required and non-null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MarkMarketAsEndedResponseJson(
  val forum_market: MarketJson,
)
