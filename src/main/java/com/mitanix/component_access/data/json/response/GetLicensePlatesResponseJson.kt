/*
 * Holds a response's license plate list; the property is nullable, so an absent key is accepted.
 */
package com.mitanix.component_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.component_access.data.json.entity.LicensePlateJson

@Keep
@JsonClass(generateAdapter = true)
data class GetLicensePlatesResponseJson(val license_plates: List<LicensePlateJson>?)
