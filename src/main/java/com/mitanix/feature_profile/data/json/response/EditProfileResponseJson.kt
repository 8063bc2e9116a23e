/*
 * Moshi response body for a profile edit; a missing or null user fails parsing.
 */
package com.mitanix.feature_profile.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.UserJson

@Keep
@JsonClass(generateAdapter = true)
data class EditProfileResponseJson(
    val user: UserJson
)
