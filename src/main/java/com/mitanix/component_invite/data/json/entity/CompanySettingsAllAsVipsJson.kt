/*
 * Holds one setting read from JSON as a module, a key and a nullable boolean value; every field
 * defaults to null.
 */
package com.mitanix.component_invite.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CompanySettingsAllAsVipsJson (
    var module: String? = null,
    var key: String? = null,
    var value: Boolean? = null,
)
