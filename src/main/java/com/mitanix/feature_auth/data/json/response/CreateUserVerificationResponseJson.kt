/*
 * Wraps the single invite status returned after creating a user verification.
 */
package com.mitanix.feature_auth.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.invite.status.InviteStatus

@JsonClass(generateAdapter = true)
@Keep
data class CreateUserVerificationResponseJson(
    val status: InviteStatus
)
