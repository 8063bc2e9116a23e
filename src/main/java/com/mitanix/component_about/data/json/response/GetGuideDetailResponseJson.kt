/*
 * Holds a guide-detail response body whose single required field is one guide object.
 */
package com.mitanix.component_about.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.component_about.data.json.entity.GuideJson

@Keep
@JsonClass(generateAdapter = true)
data class GetGuideDetailResponseJson(
    val guide: GuideJson
)
