/*
 * Holds a company-check reply: user status, matching companies, a location and SSO link and
 * provider, all optional.
 */
package com.mitanix.feature_auth.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.CompanyDetailJson

@JsonClass(generateAdapter = true)
@Keep
data class CompanyCheckJson(
    val user_status: String? = null,
    val companies: List<CompanyDetailJson>? = null,
    val location_id : Long? = null,
    val sso_link: String? = null,
    val sso_provider: String? = null
)
