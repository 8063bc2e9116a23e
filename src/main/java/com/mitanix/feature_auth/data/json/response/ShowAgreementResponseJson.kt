/*
 * Wraps a single required agreement object; a body without that key fails to parse.
 */
package com.mitanix.feature_auth.data.json.response

import androidx.annotation.Keep
import com.mitanix.feature_auth.data.json.entity.AgreementJson
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ShowAgreementResponseJson(
    val agreement: AgreementJson
) {
}
