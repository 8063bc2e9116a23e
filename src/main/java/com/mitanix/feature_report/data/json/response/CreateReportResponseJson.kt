/*
 * Response wrapper holding the created report; the report key is required and non-null.
 */
package com.mitanix.feature_report.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.feature_report.domain.entity.Report

@JsonClass(generateAdapter = true)
@Keep
data class CreateReportResponseJson(
    val report: Report
)
