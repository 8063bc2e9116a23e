/*
 * Models one forum comment: only content must be present and non-null, and every other field
 * defaults to null when absent.
 */
package com.mitanix.component_forum.data.json.entity

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ForumCommentJson(
    val id: Long? = null,
    val content: String,
    val date: String? = null,
    val author: UserJson? = null,
    val is_my: Boolean? = null,
    val is_readed: Boolean? = null
)
