/*
 * Holds the JSON shape of a single forum item response, with one optional slot for each of four
 * item kinds.
 */
package com.mitanix.component_forum.data.json.response

import androidx.annotation.Keep
import com.mitanix.component_forum.data.json.entity.MarketJson
import com.mitanix.component_forum.data.json.entity.NewsJson
import com.mitanix.component_forum.data.json.entity.PostJson
import com.mitanix.component_forum.data.json.entity.SpecialOfferJson
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so any key may be missing from the JSON and the object still
 * builds.
 */
@Keep
@JsonClass(generateAdapter = true)
data class GetForumItemResponseJson(
  val forum_market: MarketJson? = null,
  val offer: SpecialOfferJson? = null,
  val news: NewsJson? = null,
  val forum_post: PostJson? = null,
)
