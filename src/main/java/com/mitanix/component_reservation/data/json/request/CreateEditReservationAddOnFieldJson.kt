/*
 * Request body element for one add-on field: an id, an untyped value and optional nested child
 * fields.
 */
package com.mitanix.component_reservation.data.json.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class CreateEditReservationAddOnFieldJson(
    val id: Int,
    val value: Any?,
    val fields: List<CreateEditReservationAddOnFieldJson>? = null,
)
