/*
 * Maps a JSON object with a required user_status and five optional keys (companies, sso_link,
 * sso_provider, location_id, site_id) onto Kotlin properties; each optional property is null when
 * its key is absent.
 */
package com.mitanix.feature_auth.data.json.response

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.CompanyDetailJson
import user.status.UserStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RequestChallengeCodeResponseJson(
    @Json(name = "user_status")
    val userStatus: UserStatus,
    @Json(name = "companies")
    val companies: List<CompanyDetailJson>? = null,
    @Json(name = "sso_link")
    val ssoLink: String? = null,
    @Json(name = "sso_provider")
    val ssoProvider: String? = null,
    @Json(name = "location_id")
    val locationId : Int? = null,
    @Json(name = "site_id")
    val siteId : String? = null
)
