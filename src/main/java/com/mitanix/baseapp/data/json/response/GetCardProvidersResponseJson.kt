/*
 * Holds a required, non-null list of CardProviderJson entries under data for Moshi serialisation.
 */
package com.mitanix.baseapp.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.mitanix.baseapp.data.json.entity.CardProviderJson

@Keep
@JsonClass(generateAdapter = true)
data class GetCardProvidersResponseJson(
    val data: List<CardProviderJson>
)
