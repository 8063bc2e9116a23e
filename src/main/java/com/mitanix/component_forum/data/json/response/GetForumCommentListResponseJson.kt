/*
 * Models a comment-list response made of a non-null PagingJson under "paging" and a non-null list
 * of ForumCommentJson under "comments". The list may be empty.
 */
package com.mitanix.component_forum.data.json.response

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_forum.data.json.entity.ForumCommentJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GetForumCommentListResponseJson(val paging: PagingJson, val comments: List<ForumCommentJson>)
