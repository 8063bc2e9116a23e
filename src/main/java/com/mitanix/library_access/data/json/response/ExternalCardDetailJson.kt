/*
 * Carries the single required external_id field; a missing or null value fails deserialization.
 */
package com.mitanix.library_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class ExternalCardDetailJson(
    @Json(name = "external_id")
    public val externalId: String,
)
