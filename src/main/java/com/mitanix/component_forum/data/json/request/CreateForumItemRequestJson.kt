/*
 * Request body carrying a forum post, a forum market or both; each one is optional and defaults to
 * null.
 */
package com.mitanix.component_forum.data.json.request

import androidx.annotation.Keep
import com.mitanix.component_forum.data.json.entity.MarketJson
import com.mitanix.component_forum.data.json.entity.PostJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CreateForumItemRequestJson(
    val forum_post: PostJson? = null,
    val forum_market: MarketJson? = null
)
