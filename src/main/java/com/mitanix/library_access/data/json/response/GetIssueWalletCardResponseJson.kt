/*
 * Response carrying a single non-null token string, read through Moshi's JsonClass adapter.
 */
package com.mitanix.library_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class GetIssueWalletCardResponseJson(
    public val token: String,
)
