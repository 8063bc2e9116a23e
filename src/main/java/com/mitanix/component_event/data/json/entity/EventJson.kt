/*
 * Holds one event's data as JSON carries it, each property named exactly as its JSON key. Only id
 * is required and non-null; images, author and source fall back to null when their keys are
 * absent.
 */
package com.mitanix.component_event.data.json.entity

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.AddressJson
import com.mitanix.baseapp.data.json.entity.GpsJson
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter below for this class, and Keep stops code shrinking from removing
 * it.
 */
@JsonClass(generateAdapter = true)
@Keep
data class EventJson(
        val id: Long,
        val uuid: String?,
        val name: String?,
        val description: String?,
        val date_from: String?,
        val date_to: String?,
        val date_humanized: String?,
        val phone:String?,
        val email:String?,
        val url:String?,
        val place_name:String?,
        val address: AddressJson?,
        val gps: GpsJson?,
        val images: List<ImageJson>? = null,
        val author: AuthorJson? = null,
        val source: String? = null
)
