/*
 * Per-language label of a custom link. Both fields default to null when absent.
 */
package com.mitanix.baseapp.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CustomLinkContentJson(

    val language_id: String? = null,
    val label: String? = null
)
