/*
 * Request body for a new report: location, description text and number of attached files.
 */
package com.mitanix.feature_report.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class CreateReportRequestJson(
  val location_id: String,
  val description: String,
  val number_of_files: Int
)
