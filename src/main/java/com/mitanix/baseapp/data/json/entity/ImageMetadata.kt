package com.mitanix.baseapp.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

/** The "metadata" of an image: what is known of the picture itself. */
@Keep
@JsonClass(generateAdapter = true)
data class ImageMetadata(
    val image: ImageMetadataContent? = null,
) : Serializable

/** Size in pixels and blur hash of an image. */
@Keep
@JsonClass(generateAdapter = true)
data class ImageMetadataContent(
    val width: Int,
    val height: Int,
    val blurhash: String,
) : Serializable
