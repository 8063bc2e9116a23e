/*
 * Request body holding one forum comment under the "comment" key, which Moshi reads and writes
 * through CreateForumCommentRequestJsonJsonAdapter.
 */
package com.mitanix.component_forum.data.json.request

import androidx.annotation.Keep
import com.mitanix.component_forum.data.json.entity.ForumCommentJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CreateForumCommentRequestJson(
    val comment: ForumCommentJson
)
