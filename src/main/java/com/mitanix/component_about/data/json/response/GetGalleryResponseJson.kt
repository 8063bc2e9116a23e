/*
 * Pairs an optional list of GalleryJson with a required PagingJson under the JSON keys galleries
 * and paging.
 */
package com.mitanix.component_about.data.json.response

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_about.data.json.entity.GalleryJson
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetGalleryResponseJson(
    val galleries: List<GalleryJson>?,
    val paging: PagingJson
)
