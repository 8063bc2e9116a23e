/*
 * Holds the parsed response whose "company-setting" JSON key maps to a nullable settings object,
 * so that key may be absent or null.
 */
package com.mitanix.component_invite.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.mitanix.component_invite.data.json.entity.CompanySettingsAllAsVipsJson

@Keep
@JsonClass(generateAdapter = true)
data class GetCompanySettingsAllAsVipsResponseJson(

    @Json(name = "company-setting")
    val company_setting: CompanySettingsAllAsVipsJson?

)
