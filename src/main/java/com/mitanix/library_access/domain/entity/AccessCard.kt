/*
 * Holds one access card's state for Moshi JSON; only isCardActive must be present and non-null,
 * and every other field may be absent or null.
 */
package com.mitanix.library_access.domain.entity

import androidx.annotation.Keep
import access.card.state.CardState
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@Keep
@JsonClass(generateAdapter = true)
data class AccessCard(
    val virtualCardNumber: String?,
    val isCardActive: Boolean,
    val cardState: CardState?,
    val userId: Long?,
    val createdAt: DateTime?,
)
