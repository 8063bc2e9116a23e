package com.mitanix.component_access.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Body of the access user update that sets the PIN of the user's access cards.
 */
@Keep
@JsonClass(generateAdapter = true)
data class UpdateAccessUserPinJson(
  val pin: String,
)
