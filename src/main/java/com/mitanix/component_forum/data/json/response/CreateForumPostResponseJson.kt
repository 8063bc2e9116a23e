/*
 * Models a response body that holds one required PostJson under "forum_post".
 */
package com.mitanix.component_forum.data.json.response

import androidx.annotation.Keep
import com.mitanix.component_forum.data.json.entity.PostJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CreateForumPostResponseJson(val forum_post: PostJson)
