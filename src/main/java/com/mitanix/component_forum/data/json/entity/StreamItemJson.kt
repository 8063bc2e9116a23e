/*
 * Holds one stream entry: a required id and type, an optional label, and nullable slots for a
 * news, market, offer or post payload.
 */
package com.mitanix.component_forum.data.json.entity

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class StreamItemJson(
    val id: Long,
    val type: String,
    val datetime_label: String?,
    val news: NewsJson?,
    val forum_market: MarketJson?,
    val offer: SpecialOfferJson?,
    val forum_post: PostJson?
)
