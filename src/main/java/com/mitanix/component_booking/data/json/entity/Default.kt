/*
 * Serializable default setting made of an optional range, type and integer value, each null when
 * absent.
 */
package com.mitanix.component_booking.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class Default(
  val range: Range? = null,
  val type: String? = null,
  val value: Int? = null
): Serializable
