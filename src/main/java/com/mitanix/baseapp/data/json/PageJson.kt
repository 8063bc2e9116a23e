/*
 * Holds a page with a required id and a nullable list of images.
 */
package com.mitanix.baseapp.data.json

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PageJson(
    val id: Long,
    val images: List<ImageJson>?
)
