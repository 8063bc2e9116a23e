/*
 * Holds one reservation add-on field as read from JSON, every property optional, with nested
 * fields forming a tree; parentId is the only mutable property and starts null.
 */
package com.mitanix.component_reservation.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ReservationAddOnFieldJson(
    val id: Int?,
    val value: Any?,
    val max: Long?,
    val min: Long?,
    val options: List<ReservationAddOnOptionJson>?,
    val type: String?,
    val required: Boolean?,
    val label: String?,
    val fields: List<ReservationAddOnFieldJson>?,
    var parentId: Int? = null
)
