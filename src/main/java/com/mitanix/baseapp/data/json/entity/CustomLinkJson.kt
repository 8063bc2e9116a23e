/*
 * Custom link entry. Every field defaults to null, so an empty JSON object yields an all-null
 * instance.
 */
package com.mitanix.baseapp.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CustomLinkJson(

    val label: String? = null,
    val meta: CustomLinkMetaJson? = null,
    val type: String? = null,
    val uuid: String? = null,
    val target_type: String? = null,
    val contents: List<CustomLinkContentJson>? = null

)
