package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Represent location with id, name, type and sub location as list.
 */
@JsonClass(generateAdapter = true)
data class Location(
  val id: Long,
  val uuid :String?,
  val name: String,
  val type: String?,
  var locations: List<Location>? = null
) : Serializable
