/*
 * Request body with required release_from and release_to strings, marked for a Moshi adapter
 * through JsonClass and kept by Keep.
 */
package com.mitanix.component_access.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class ReleaseParkingReservationRequestJson(
  public var release_from: String,
  public var release_to: String
)
