/*
 * Contact record with a required id; the other fields default to null, so the JSON may omit them.
 */
package com.mitanix.component_about.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.ImageJson

@JsonClass(generateAdapter = true)
@Keep
data class ContactJson(
    val id: Long,
    val name: String? = null,
    val description: String? = null,
    val profession: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val image: ImageJson? = null,
)
