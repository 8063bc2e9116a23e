package com.mitanix.component_access.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Body of the access photo update: the id of an image already uploaded through files/.
 */
@Keep
@JsonClass(generateAdapter = true)
data class UpdateUserAcsPhotoRequestJson(
  val image_id: String,
)
