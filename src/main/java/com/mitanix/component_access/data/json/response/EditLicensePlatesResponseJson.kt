/*
 * Response with an optional update flag and license plate; each defaults to null when its key is
 * absent.
 */
package com.mitanix.component_access.data.json.response

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import com.mitanix.component_access.data.json.entity.LicensePlateJson

@JsonClass(generateAdapter = true)
@Keep
data class EditLicensePlatesResponseJson(
  val updated: Boolean? = null,
  val license_plate: LicensePlateJson? = null,
)
