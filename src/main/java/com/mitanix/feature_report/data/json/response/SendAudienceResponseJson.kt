/*
 * Response to sending audiences; every key is optional and defaults to null, with companies kept
 * as untyped values.
 */
package com.mitanix.feature_report.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.NewLocationJson
import com.mitanix.baseapp.data.json.entity.SiteJson

@Keep
@JsonClass(generateAdapter = true)
data class SendAudienceResponseJson(
    val companies: List<Any>? = null,
    val location: NewLocationJson? = null,
    val owner_company_id: String? = null,
    val site: SiteJson? = null
)
