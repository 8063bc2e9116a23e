/*
 * Models the kinds of access card as a closed, Java-serializable set, and each variant gets its
 * own generated Moshi adapter.
 */
package com.mitanix.component_access.domain.entity

import com.mitanix.library_access.data.json.response.CardFormatNewJson
import com.squareup.moshi.JsonClass
import java.io.Serializable

sealed class AccessCardType : Serializable {
    /**
     * Kotlin data classes need at least one constructor property, which is why this field has a
     * default value.
     */
    @JsonClass(generateAdapter = true)
    data class Parking(val placeholder: String = "Parking") : AccessCardType()

    @JsonClass(generateAdapter = true)
    data class Plastic(val cardId: String? = null) : AccessCardType()

    @JsonClass(generateAdapter = true)
    data class Virtual(val cardFormatJson: CardFormatNewJson) : AccessCardType()

    /**
     * Carries the same payload as Virtual, so only the subclass tells the two apart.
     */
    @JsonClass(generateAdapter = true)
    data class Wallet(val cardFormatJson: CardFormatNewJson) : AccessCardType()
}
