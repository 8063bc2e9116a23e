/*
 * Holds one destination as decoded by Moshi from a snake_case JSON response, each JSON key mapped
 * to a property through its Json annotation. Only id is non-null, so any other key may be absent
 * or null. Travel status, both risk levels and type arrive as raw strings. Each is turned into an
 * enum value once, when an instance is built, through findEnumByName with null as its last
 * argument. A no-argument constructor fills fixed sample values, and the class is Serializable, as
 * is the nested access block it holds.
 */
package com.mitanix.component_destination.data.json.response

import access.timing.UtilsKt.findEnumByName
import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.DestinationType
import model.RiskLevel
import model.TravelStatus
import java.io.Serializable

/**
 * Fields prefixed with an underscore keep the raw JSON text, and the matching enum properties at
 * the end of the class are derived from them.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Destination(
    @Json(name = "access") val access: DestinationAccess?,
    @Json(name = "address") val address: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "country_iso") val countryIso: String?,
    @Json(name = "country_name") val countryName: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "guardrail_description") val guardrailDescription: String?,
    @Json(name = "id") val id: String,
    @Json(name = "image") val image: ImageJson?,
    @Json(name = "is_my_destination") val isMyDestination: Boolean?,
    @Json(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") val longitude: Double?,
    @Json(name = "name") val name: String?,
    @Json(name = "region") val region: String?,
    @Json(name = "risk_medical") val _riskMedical: String?,
    @Json(name = "risk_travel") val _riskTravel: String?,
    @Json(name = "risk_count") val riskCount: Int?,
    @Json(name = "risk_custom") val riskCustom: String?,
    @Json(name = "supports_digital_badges") val supportsDigitalBadges: Boolean?,
    @Json(name = "timezone") val timezone: String?,
    @Json(name = "transportation_description") val transportationDescription: String?,
    @Json(name = "transportation_tier") val transportationTier: String?,
    @Json(name = "travel_status") val _travelStatus: String?,
    @Json(name = "type") val _type: String?,
    @Json(name = "zip") val zip: String?,
) : Serializable {

    // Sample values
    constructor() : this(
        access = DestinationAccess(true, "2025-05-1T12:00:00Z", "2025-06-27T15:17:40Z"),
        address = "Harbor Plaza, Suite 400, 12 Maple Avenue",
        city = null,
        countryIso = null,
        countryName = "Germany",
        email = null,
        guardrailDescription = "Guardrail description",
        id = "null",
        image = null,
        isMyDestination = null,
        latitude = 15.23456,
        longitude = 30.6789,
        name = "Acme Consulting",
        region = null,
        _riskMedical = null,
        _riskTravel = null,
        riskCount = null,
        riskCustom = null,
        supportsDigitalBadges = null,
        timezone = null,
        transportationDescription = "Transportation description",
        transportationTier = "Transportation tier",
        _travelStatus = null,
        _type = null,
        zip = null,
    )

    // Enum values resolved from the raw JSON strings
    val travelStatus: TravelStatus? = findEnumByName(TravelStatus::class, _travelStatus, null)
    /**
     * These are declared in the class body rather than the primary constructor, so they take no
     * part in the data class equals, hashCode, toString or copy. Each is computed once from the
     * raw string when the instance is built.
     */
    val riskMedical: RiskLevel? = findEnumByName(RiskLevel::class, _riskMedical, null)
    /**
     * This uses the same RiskLevel enum as the medical risk, so both raw risk strings are matched
     * against one set of names.
     */
    val riskTravel: RiskLevel? = findEnumByName(RiskLevel::class, _riskTravel, null)
    val type: DestinationType? = findEnumByName(DestinationType::class, _type, null)
}
