/*
 * Models a response body that holds one non-null ForumCommentJson under the JSON key "comment".
 */
package com.mitanix.component_forum.data.json.response

import androidx.annotation.Keep
import com.mitanix.component_forum.data.json.entity.ForumCommentJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CreateForumCommentResponseJson(val comment: ForumCommentJson)
