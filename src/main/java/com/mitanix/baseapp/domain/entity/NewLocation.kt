package com.mitanix.baseapp.domain.entity

import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * Represent location with id, name, type and sub location as list.
 */
@JsonClass(generateAdapter = true)
data class NewLocation(
  val id: String,
  val name: String,
  val type: String?,
  val gpsLat: Double?,
  val gpsLng: Double?,
  var locations: List<NewLocation>? = null
) : Serializable
