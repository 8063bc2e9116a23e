package com.mitanix.component_gallery.domain.entity

import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.domain.entity.Image

/**
 * Gallery of images
 */
@JsonClass(generateAdapter = true)
data class Gallery(val images: List<Image>,
                   val initialPosition: Int = 0)
