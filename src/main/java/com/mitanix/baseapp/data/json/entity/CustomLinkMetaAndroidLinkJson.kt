/*
 * Holds the two optional Android link strings, each null when absent.
 */
package com.mitanix.baseapp.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CustomLinkMetaAndroidLinkJson (
    val external_link: String? = null,

    val store_link: String? = null
)
