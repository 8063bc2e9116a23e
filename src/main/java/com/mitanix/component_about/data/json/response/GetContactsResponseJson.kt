/*
 * Wraps a nullable list of ContactJson read from, and written to, the JSON key contacts.
 */
package com.mitanix.component_about.data.json.response

import androidx.annotation.Keep
import com.mitanix.component_about.data.json.entity.ContactJson
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetContactsResponseJson(
    val contacts: List<ContactJson>?
)
