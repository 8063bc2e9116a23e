/*
 * Holds a card number, an activation flag and validity dates for Moshi JSON; only cardNumber must
 * be present.
 */
package com.mitanix.library_access.domain.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@Keep
@JsonClass(generateAdapter = true)
data class SdkAccessCard(
    var cardNumber: String,
    val activated: Boolean?,
    val beginDate: DateTime?,
    val endDate: DateTime?
) {
    /**
     * Only activated and cardNumber are compared, so two cards that differ only in their dates are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != SdkAccessCard::class.java) return false
        other as SdkAccessCard

        if (activated != other.activated) return false
        if (cardNumber != other.cardNumber) return false

        return true
    }

    /**
     * Uses the same two fields as equals, keeping equal cards' hashes equal; a null activated
     * starts the hash at 0.
     */
    override fun hashCode(): Int {
        var result = activated?.hashCode() ?: 0
        result = 31 * result + cardNumber.hashCode()
        return result
    }
}
