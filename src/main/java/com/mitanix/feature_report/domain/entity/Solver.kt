/*
 * Solver data with id, logo and name, all defaulting to null when absent from JSON.
 */
package com.mitanix.feature_report.domain.entity

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Solver(
    val id : String? = null,
    val logo : ImageJson? = null,
    val name : String? = null
)
