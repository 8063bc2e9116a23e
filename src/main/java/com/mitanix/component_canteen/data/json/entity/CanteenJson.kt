/*
 * Describes one canteen as received in JSON. Property names are the JSON keys as written, so
 * snake_case keys such as link_orders need no renaming.
 */
package com.mitanix.component_canteen.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.ImageJson

@JsonClass(generateAdapter = true)
@Keep
data class CanteenJson(
        val id: Long,
        val uuid: String,
        val name: String? = null,
        val annotation: String? = null,
        val location: String? = null,
        val images: List<ImageJson>? = null,
        val type: String? = null,
        val url: String? = null,
        val phone: String? = null,
        val phone_number: String? = null,
        val email: String? = null,
        val link_orders: String? = null,
        val link_table_reservation: String? = null,
        val is_open_label: String? = null,
        val is_open: Boolean? = null,
        val opening_hours: List<OpeningHourJson>? = null,
        val today_lunch_menus: List<LunchMenuJson>? = null,
        val permanent_menus: List<LunchMenuJson>? = null
)
