/*
 * Request body carrying a ticket status, which is "new" unless set.
 */
package com.mitanix.feature_report.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ActivateServiceTicketRequestJson(val status: String = "new")
