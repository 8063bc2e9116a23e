/*
 * Result of a virtual card issue call: success is required, while invitationCode may be absent or
 * null.
 */
package com.mitanix.library_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class GetIssueVirtualCardResponseJson(
    public val success: Boolean,
    @Json(name = "invitation_code")
    public val invitationCode: String?,
)
