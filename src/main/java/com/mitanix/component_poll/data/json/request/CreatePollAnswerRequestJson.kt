/*
 * Request body carrying a list of answer ids, serialised under the answers_id key.
 */
package com.mitanix.component_poll.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CreatePollAnswerRequestJson(
        val answers_id: List<Long>
)
