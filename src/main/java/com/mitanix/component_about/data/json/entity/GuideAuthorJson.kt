/*
 * Holds a guide author as read from JSON: a required numeric id plus optional name, company and
 * image.
 */
package com.mitanix.component_about.data.json.entity

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GuideAuthorJson(
    val id: Long,

    val name: String?,

    val company: String?,

    val image: ImageJson?,
)
