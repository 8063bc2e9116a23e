/*
 * Request body carrying an optional audience list, null when omitted.
 */
package com.mitanix.feature_report.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SendAudienceRequestJson(
    val audiences: List<Audience>? = null
)
