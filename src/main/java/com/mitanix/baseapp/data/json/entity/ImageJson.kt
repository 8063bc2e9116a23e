package com.mitanix.baseapp.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * An uploaded image as the backend sends it: its id, uuid, url, a thumbnail url pattern and, when
 * known, its size and blur hash under "metadata".
 */
@Keep
@JsonClass(generateAdapter = true)
data class ImageJson(
    val id: Long? = null,
    val uuid: String? = null,
    val url: String? = null,
    val thumbnail_pattern: String? = null,
    val metadata: ImageMetadata? = null,
) : Serializable
