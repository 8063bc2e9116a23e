/*
 * Holds link metadata as one optional nested Android link object and three optional strings, all
 * null when absent.
 */
package com.mitanix.baseapp.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CustomLinkMetaJson (

    val android: CustomLinkMetaAndroidLinkJson? = null,

    val browser_type: String? = null,

    val external_link: String? = null,

    val external_link_template: String? = null
)
