/*
 * Holds one page of guides: paging data from the shared base module plus the guide list, both
 * required.
 */
package com.mitanix.component_about.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_about.data.json.entity.GuideJson

@Keep
@JsonClass(generateAdapter = true)
data class GetGuidesResponseJson(
    val paging: PagingJson,
    val guides: List<GuideJson>
)
