/*
 * Holds one badge record as read from JSON, keeping state, type, subtype and provider as raw
 * strings and deriving typed enum views of them plus a combined card number.
 * BadgeDataJsonJsonAdapter fills the constructor. The derived values are computed once, when the
 * object is built, so assigning a new list to cards later leaves cardNumber as it was.
 */
package com.mitanix.library_access.data.json.response

import androidx.annotation.Keep
import access.card.state.AccessProvider
import access.card.state.BadgeType
import access.card.state.CardState
import access.card.state.BadgeSubtype
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import access.timing.UtilsKt.findEnumByName

/**
 * Keep preserves the class through shrinking. JsonClass with generateAdapter makes Moshi use
 * BadgeDataJsonJsonAdapter for it. Only constructor parameters count in equals, hashCode and copy,
 * so the derived enum and card number properties play no part there.
 */
@Keep
@JsonClass(generateAdapter = true)
data class BadgeDataJson(
        @field:Json(name = "allowed_states")
        val allowedStates: List<String>?,
        @field:Json(name = "card_provider_user_id")
        val cardProviderUserId: String?,
        @field:Json(name = "cards")
        var cards: List<CardDataJson>?,
        @field:Json(name = "company_id")
        val companyId: String?,
        @field:Json(name = "created_at")
        val createdAt: String?,
        @field:Json(name = "deleted_at")
        val deletedAt: Any?,
        @field:Json(name = "external_id")
        val externalId: String?,
        @field:Json(name = "id")
        val id: String,
        @field:Json(name = "invitation_code")
        val invitationCode: String?,
        @field:Json(name = "project_id")
        val projectId: String?,
        @field:Json(name = "provider")
        val provider: String?,
        @field:Json(name = "state")
        val _state: String?,
        @field:Json(name = "type")
        val _type: String?,
        @field:Json(name = "subtype")
        val _subtype: String?,
        @field:Json(name = "updated_at")
        val updatedAt: String?,
        @field:Json(name = "user_id")
        val userId: String?,
        @field:Json(name = "format")
        val format: CardFormatJson,
        @field:Json(name = "meta")
        val meta: CardMetaJson?,
        @Transient
        var loadedFromCache: Boolean = false
) {
    // Distinct card numbers of all cards, comma separated
    val cardNumber: String? = cards?.map { it.cardNumber }?.toSet()?.joinToString()
    /**
     * Resolves the raw subtype string to a BadgeSubtype, giving null when the string is null or
     * matches no constant, so new server values do not fail parsing.
     */
    val subtype = findEnumByName(BadgeSubtype::class, _subtype, null)
    /**
     * Same lookup as subtype, applied to the raw type string. The adapter writes back _type, never
     * this value, so an unknown type string survives a read and write round trip.
     */
    val type = findEnumByName(BadgeType::class, _type, null)
    /**
     * State lookup over _state. A null result means either no state key or an unmatched string;
     * check _state to tell the two apart.
     */
    val state = findEnumByName(CardState::class, _state, null)
    /**
     * Maps the raw provider string to an AccessProvider. Shown code never writes the field named
     * virtualCardProvider back to JSON.
     */
    val virtualCardProvider = findEnumByName(AccessProvider::class, provider, null)
}
