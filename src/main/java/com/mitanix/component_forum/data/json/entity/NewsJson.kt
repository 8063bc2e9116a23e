/*
 * Holds one news item as read from or written to JSON. Only id must be present; every other field
 * may be missing or null. Each property name matches its JSON key exactly.
 */
package com.mitanix.component_forum.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.ImageJson

@Keep
@JsonClass(generateAdapter = true)
data class NewsJson (
    val id: Long,
    val uuid: String?,
    val name: String?,
    val description: String?,
    val date: String?,
    val date_expiration: String?,
    val author_name: String?,
    val author_surname: String?,
    val author_email: String?,
    val author_phone: String?,
    val author_uri: String?,
    val location_name: String?,
    val location_address: String?,
    val number_of_files: Int?,
    val images: List<ImageJson>?,
    val news_category: Any?,
    val comments_total: Int?,
    val comments_new: Int?,
    val read: Boolean?,
)
