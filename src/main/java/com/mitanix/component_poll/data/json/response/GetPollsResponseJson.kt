/*
 * Response wrapper holding a list of PollJson under the polls key, read and written by its JSON
 * adapter.
 */
package com.mitanix.component_poll.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.component_poll.data.json.entity.PollJson

@JsonClass(generateAdapter = true)
@Keep
data class GetPollsResponseJson(
        val polls: List<PollJson>
)
