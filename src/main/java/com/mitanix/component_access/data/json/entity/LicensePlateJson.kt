/*
 * Holds a license plate string, a default flag and a uuid, all nullable and mutable.
 */
package com.mitanix.component_access.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LicensePlateJson(
    var license_plate: String?,
    var default: Boolean?,
    var uuid: String?
)
