/*
 * Wraps a single required canteen object returned by a canteen lookup response.
 */
package com.mitanix.component_canteen.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.component_canteen.data.json.entity.CanteenJson

@Keep
@JsonClass(generateAdapter = true)
data class GetCanteenResponseJson(
        val canteen: CanteenJson
)
