/*
 * Request body made of a spot identifier plus from and to strings, all required and non-null.
 */
package com.mitanix.component_access.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class CreateParkingReservationRequestJson(
  public var spot_uuid: String,
  public var from: String,
  public var to: String
)
