/*
 * Models one card format from a response, holding a raw provider string that is mapped to an
 * AccessProvider enum, plus a side flag fromOtherSite.
 */
package com.mitanix.library_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import access.card.state.AccessProvider
import access.timing.UtilsKt.findEnumByName
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class CardFormatNewJson(
    @field:Json(name = "code") val code: String?,
    @field:Json(name = "company_id") val companyId: String?,
    @field:Json(name = "facility_code") val facilityCode: String?,
    @field:Json(name = "files") val files: List<Any>?,
    @field:Json(name = "id") val id: String,
    @field:Json(name = "identifier") val identifier: String?,
    @field:Json(name = "meta") val meta: CardFormatMetaJson?,
    @field:Json(name = "provider") val _provider: String,
    @field:Json(name = "type") val type: String?
) : Serializable {


    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy; copy()
     * resets it to false.
     */
    var fromOtherSite:Boolean = false

    // Unknown provider names fall back to hid
    val cardProvider:AccessProvider = findEnumByName(AccessProvider::class,_provider,null)?:AccessProvider.hid

    /**
     * Builds a placeholder with an empty id, the given provider's name and every other field null.
     */
    constructor(cardProvider:AccessProvider):this(
        null, null, null, null, "", null, null, cardProvider.name, null
    )
}
