/*
 * Holds one poll as read from JSON, with its answers nested as PollAnswerJson; only id is
 * required, is_valid defaults to true, and the other flags default to false.
 */
package com.mitanix.component_poll.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PollJson(
	val id: Long,
	val question: String? = null,
	val valid_from: String? = null,
	val valid_to: String? = null,
	val is_valid: Boolean? = true,
	val is_expired: Boolean? = false,
	val can_modify: Boolean? = false,
	val options: String? = null,
	val answers: List<PollAnswerJson>? = null,
	val answers_total: Int? = null,
	val total_polls_by_question: Int? = null,
	val company: String? = null,
	val is_voted: Boolean? = false,
	val vote_date: String? = null,
	val keep_results_for_myself: Boolean? = false
)
