/*
 * Holds the single success flag of an access card response, read and written through Moshi.
 */
package com.mitanix.library_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AccessCardGenericResponseJson(
    val success: Boolean
)
