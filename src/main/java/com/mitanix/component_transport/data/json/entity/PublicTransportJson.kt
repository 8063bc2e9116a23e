/*
 * Holds one public-transport entry parsed from JSON, in which only id is required and every other
 * field defaults to null.
 */
package com.mitanix.component_transport.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PublicTransportJson(
  val id: Long,
  val departure_station: String? = null,
  val departure_time: String? = null,
  val next_station: String? = null,
  val destination_station: String? = null,
  val line_name: String? = null,
  val type: String? = null,
  val background_color: String? = null,
  val text_color: String? = null
)
