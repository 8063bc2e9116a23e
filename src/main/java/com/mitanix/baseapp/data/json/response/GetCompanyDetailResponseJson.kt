/*
 * Holds a single required CompanyDetailJson under the key company for Moshi serialisation.
 */
package com.mitanix.baseapp.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.CompanyDetailJson

@Keep
@JsonClass(generateAdapter = true)
data class GetCompanyDetailResponseJson(
    val company: CompanyDetailJson
)
