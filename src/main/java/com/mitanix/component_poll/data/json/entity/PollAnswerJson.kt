/*
 * Holds one poll answer as read from JSON; only id and question_id are required, others default.
 */
package com.mitanix.component_poll.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PollAnswerJson(
	val id: Long,
	val answer: String? = null,
	val total_polls_by_answer: Int? = null,
	val is_voted: Boolean = false,
	val question_id: Long
)
