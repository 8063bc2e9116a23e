/*
 * Holds one device record read from JSON, with snake_case keys mapped to Kotlin names by the Json
 * annotations; only id must be present and non-null.
 */
package com.mitanix.library_access.data.json.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks Moshi for an adapter dedicated to this class; os is typed Any? so it can hold any JSON
 * value.
 */
@JsonClass(generateAdapter = true)
@Keep
public data class DeviceJson(
    @Json(name = "external_id")
    public val externalId: String?,
    @Json(name = "id")
    public val id: String,
    @Json(name = "manufacturer")
    public val manufacturer: String?,
    @Json(name = "model")
    public val model: String?,
    @Json(name = "name")
    public val name: String?,
    @Json(name = "os")
    public val os: Any?,
    @Json(name = "platform")
    public val platform: String?,
    @Json(name = "state")
    public val state: String?,
    @Json(name = "type")
    public val type: String?,
    @Json(name = "wallet")
    public val wallet: String?,
    @Json(name = "wireless_technology")
    public val wirelessTechnology: String?,
)
