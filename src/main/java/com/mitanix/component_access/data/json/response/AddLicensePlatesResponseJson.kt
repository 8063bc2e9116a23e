package com.mitanix.component_access.data.json.response

import androidx.annotation.Keep
import com.mitanix.component_access.data.json.entity.LicensePlateJson
import com.squareup.moshi.JsonClass

/**
 * Answer to adding a license plate: the plate as the server stored it, or null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AddLicensePlatesResponseJson(
  val license_plate: LicensePlateJson? = null,
)
