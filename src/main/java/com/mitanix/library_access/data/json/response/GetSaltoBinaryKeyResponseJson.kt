/*
 * Wraps one required binary key object received under the JSON name "data".
 */
package com.mitanix.library_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetSaltoBinaryKeyResponseJson(
    val data: BinaryKeyJson
)
