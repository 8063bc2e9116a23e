/*
 * Holds a guardrail read from JSON and maps its raw type string onto AccessStatus.
 */
package com.mitanix.component_destination.data.json.response

import access.status.AccessStatus
import access.timing.UtilsKt.findEnumByName
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep @JsonClass(generateAdapter = true)
data class DestinationGuardrail(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "type") val _type: String?,
    @field:Json(name = "name") val name: String?,
) : Serializable {
    /**
     * Computed once at construction from _type; equals and hashCode skip it, and the adapter never
     * writes it.
     */
    val guardrailType: AccessStatus? = findEnumByName(AccessStatus::class, _type, null)
}
