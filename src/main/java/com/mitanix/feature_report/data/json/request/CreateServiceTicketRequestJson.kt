/*
 * Request body for a service ticket: author id, description and a list of file strings.
 */
package com.mitanix.feature_report.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CreateServiceTicketRequestJson(
  val author_id: String,
  val description: String,
  val files: List<String>
)
