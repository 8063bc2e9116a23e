/*
 * Moshi-serialized per-company card counts. Every count and identifier is nullable and defaults to
 * null, so a key missing from the JSON leaves that property null.
 */
package com.mitanix.component_access.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AvailableCardsJson(
    val assigned_physical: Int? = null,
    val assigned_virtual: Int? = null,
    val available_physical: Int? = null,
    val available_virtual: Int? = null,
    val company_name: String? = null,
    val company_uuid: String? = null,
    val delegated_physical: Int? = null,
    val delegated_virtual: Int? = null,
    val external_company_id: Int? = null,
)
