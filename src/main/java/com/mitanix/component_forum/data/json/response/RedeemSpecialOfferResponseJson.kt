/*
 * Holds the special offer returned after it has been redeemed.
 */
package com.mitanix.component_forum.data.json.response

import androidx.annotation.Keep
import com.mitanix.component_forum.data.json.entity.SpecialOfferJson
import com.squareup.moshi.JsonClass

/**
 * offer has no default and no nullable type, so it is always required.
 */
@Keep
@JsonClass(generateAdapter = true)
data class RedeemSpecialOfferResponseJson(
  val offer: SpecialOfferJson,
)
