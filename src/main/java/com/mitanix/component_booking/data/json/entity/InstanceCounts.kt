/*
 * Free and total instance counts, each nullable and null by default.
 */
package com.mitanix.component_booking.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class InstanceCounts(
  val free: Int? = null,
  val total: Int? = null
): Serializable
