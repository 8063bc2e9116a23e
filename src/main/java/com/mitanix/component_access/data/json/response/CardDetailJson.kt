package com.mitanix.component_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * One card as the card-management API describes it; every key may be absent or null. device and
 * serial_number keep whatever JSON shape the server sends.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CardDetailJson(
  val uuid: String? = null,
  val card_number: String? = null,
  val type: String? = null,
  val state: String? = null,
  val provider: String? = null,
  val facility_code: String? = null,
  val device: Any? = null,
  val serial_number: Any? = null,
  val created_at: String? = null,
  val updated_at: String? = null,
)
