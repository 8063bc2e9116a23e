/*
 * Holds one tutorial entry as read from JSON; both fields may be absent.
 */
package com.mitanix.feature_tutorial.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TutorialConfigJson(
    val name: String?,
    val enabled: Boolean?
)
