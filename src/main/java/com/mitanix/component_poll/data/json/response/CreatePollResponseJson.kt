/*
 * Response wrapper holding exactly one PollJson under the poll key, read and written by its JSON
 * adapter.
 */
package com.mitanix.component_poll.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.component_poll.data.json.entity.PollJson

@JsonClass(generateAdapter = true)
@Keep
data class CreatePollResponseJson(
        val poll: PollJson
)
