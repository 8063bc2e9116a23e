/*
 * Request body with a nullable license plate and an optional default flag that stays null unless
 * it is given.
 */
package com.mitanix.component_access.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class LicensePlateRequestJson(
  public var license_plate: String?,
  public var default: Boolean? = null
)
