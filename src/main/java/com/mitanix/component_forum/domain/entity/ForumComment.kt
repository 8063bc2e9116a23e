package com.mitanix.component_forum.domain.entity

import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.domain.entity.User
import org.joda.time.DateTime

/**
 * Forum comment
 */
@JsonClass(generateAdapter = true)
data class ForumComment(var id: Long,
                        val content: String,
                        val date: DateTime? = null,
                        val author: User? = null,
                        val authorIsDeleted: Boolean = false,
                        val isMy: Boolean?)
