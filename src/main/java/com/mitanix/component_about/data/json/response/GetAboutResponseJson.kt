/*
 * Wraps one non-null AboutJson stored under the JSON key about.
 */
package com.mitanix.component_about.data.json.response

import androidx.annotation.Keep
import com.mitanix.component_about.data.json.entity.AboutJson
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetAboutResponseJson(
    val about: AboutJson
)
