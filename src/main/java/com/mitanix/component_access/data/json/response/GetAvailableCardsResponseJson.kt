/*
 * Response whose data key must hold a non-null AvailableCardsJson, with no default.
 */
package com.mitanix.component_access.data.json.response

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import com.mitanix.component_access.data.json.entity.AvailableCardsJson

@JsonClass(generateAdapter = true)
@Keep
data class GetAvailableCardsResponseJson(val data: AvailableCardsJson)
