/*
 * Describes a card format read from JSON and adds cardProvider, an AccessProvider resolved from
 * the raw provider string. The class is Serializable.
 */
package com.mitanix.library_access.data.json.response

import access.card.state.AccessProvider
import access.timing.UtilsKt.findEnumByName
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class CardFormatJson(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "pin") val pin: CardFormatPinJson?,
    @field:Json(name = "provider") val _provider: String,
    @field:Json(name = "type") val type: String
):Serializable{

    // Unknown provider names fall back to hid
    val cardProvider = (findEnumByName(AccessProvider::class, _provider, null)
        ?: AccessProvider.hid)  as AccessProvider

    /**
     * Builds an instance from a provider alone: id and type are empty and pin is null. The enum's
     * name is stored in _provider, and cardProvider is then looked up from it.
     */
    constructor(cardProvider: AccessProvider) : this("", null,
                                                     cardProvider.name, "")

}
