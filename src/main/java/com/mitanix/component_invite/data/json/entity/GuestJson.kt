/*
 * Holds one guest read from JSON. A missing id gets a fresh random UUID string, both trusted flags
 * default to false, and every other field defaults to null.
 */
package com.mitanix.component_invite.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.UUID

@Keep
@JsonClass(generateAdapter = true)
data class GuestJson (
    var id: String = UUID.randomUUID().toString(),
    var name: String? = null,
    var surname: String? = null,
    var fullname: String? = null,
    var email: String? = null,
    var status: String? = null,
    var language: String? = null,
    var trusted: Boolean? = false,
    var is_trusted_path: Boolean? = false
)
