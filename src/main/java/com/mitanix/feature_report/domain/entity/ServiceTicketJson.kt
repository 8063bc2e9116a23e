package com.mitanix.feature_report.domain.entity

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

/** A service ticket (facility report) as the backend returns it; only the id is required. */
@Keep
@JsonClass(generateAdapter = true)
data class ServiceTicketJson(
    val author: Author? = null,
    val created_at: String? = null,
    val description: String? = null,
    val files: List<ImageJson>? = null,
    val id: String,
    val identifier: Int? = null,
    val is_highlighted: Boolean? = null,
    val solver: Solver? = null,
    val status: String? = null,
    val updated_at: String? = null
)
