/*
 * Holds an optional binary key and card number, which Moshi reads from the binary_key and
 * card_number JSON fields.
 */
package com.mitanix.library_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BinaryKeyJson(
  @field:Json(name = "binary_key")
  val binaryKey: String?,
  @field:Json(name = "card_number")
  val cardNumber: String?
)
