/*
 * Pairs a wallet card instance id with a deep link id; both are required.
 */
package com.mitanix.library_access.domain.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WalletSdkAccessCard(val cardInstanceId: String, val deepLinkId: String)
