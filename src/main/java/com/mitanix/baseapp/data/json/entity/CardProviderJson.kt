/*
 * Holds a card provider's uuid and name, both non-null strings.
 */
package com.mitanix.baseapp.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CardProviderJson(
    val uuid: String,
    val name: String
)
