/*
 * Holds a response body whose only required field is the list of places.
 */
package com.mitanix.component_about.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.component_about.data.json.entity.PlaceJson

@Keep
@JsonClass(generateAdapter = true)
data class GetPlacesResponseJson(
    val places: List<PlaceJson>
)
