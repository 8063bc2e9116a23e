/*
 * Converts a SettingsGeneral to and from a JSON object whose keys match the property names one for
 * one. One shared string adapter handles the string fields and one shared boolean adapter handles
 * the boolean fields. Reading collects each value into a local variable and builds the data class
 * only once the object has ended. A key absent from the input leaves its field null. Writing
 * always emits all fifteen keys in declaration order.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SettingsGeneralJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingsGeneral>() {
    /**
     * The position of each name in this list is the index that selectName returns in fromJson, so
     * reordering it means renumbering every branch there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appFamily",
        "appTagline", "appleStoreLink", "complexAddress", "complexAddressLine1",
        "complexAddressLine2", "complexContactPhone", "dataStudioReport", "developerName",
        "gdprAnonymization", "googlePlayLink", "supportEmail", "allowAppPreview",
        "allowOnlyApprovedDomains", "allowRegistration")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "appFamily")

    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive boolean, so the
     * adapter's type can hold null like the Boolean? properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "gdprAnonymization")

    override fun fromJson(reader: JsonReader): SettingsGeneral {
        var appFamily: String? = null
        var appTagline: String? = null
        var appleStoreLink: String? = null
        var complexAddress: String? = null
        var complexAddressLine1: String? = null
        var complexAddressLine2: String? = null
        var complexContactPhone: String? = null
        var dataStudioReport: String? = null
        var developerName: String? = null
        var gdprAnonymization: Boolean? = null
        var googlePlayLink: String? = null
        var supportEmail: String? = null
        var allowAppPreview: Boolean? = null
        var allowOnlyApprovedDomains: Boolean? = null
        var allowRegistration: Boolean? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // just assigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appFamily = stringAdapter.fromJson(reader)
                1 -> appTagline = stringAdapter.fromJson(reader)
                2 -> appleStoreLink = stringAdapter.fromJson(reader)
                3 -> complexAddress = stringAdapter.fromJson(reader)
                4 -> complexAddressLine1 = stringAdapter.fromJson(reader)
                5 -> complexAddressLine2 = stringAdapter.fromJson(reader)
                6 -> complexContactPhone = stringAdapter.fromJson(reader)
                7 -> dataStudioReport = stringAdapter.fromJson(reader)
                8 -> developerName = stringAdapter.fromJson(reader)
                // Indices 9, 12, 13 and 14 are the boolean keys and use booleanAdapter; every
                // other index uses stringAdapter.
                9 -> gdprAnonymization = booleanAdapter.fromJson(reader)
                10 -> googlePlayLink = stringAdapter.fromJson(reader)
                11 -> supportEmail = stringAdapter.fromJson(reader)
                12 -> allowAppPreview = booleanAdapter.fromJson(reader)
                13 -> allowOnlyApprovedDomains = booleanAdapter.fromJson(reader)
                14 -> allowRegistration = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, whatever the value's shape, or
                    // the next hasNext/selectName would read the wrong token.
                    reader.skipValue()
                }
            }
        }
        // This must run after the loop has drained every name, or the reader is left inside the
        // object.
        reader.endObject()
        // No key is required, so an empty object {} yields an instance with all fifteen fields
        // null.
        return SettingsGeneral(
            appFamily = appFamily,
            appTagline = appTagline,
            appleStoreLink = appleStoreLink,
            complexAddress = complexAddress,
            complexAddressLine1 = complexAddressLine1,
            complexAddressLine2 = complexAddressLine2,
            complexContactPhone = complexContactPhone,
            dataStudioReport = dataStudioReport,
            developerName = developerName,
            gdprAnonymization = gdprAnonymization,
            googlePlayLink = googlePlayLink,
            supportEmail = supportEmail,
            allowAppPreview = allowAppPreview,
            allowOnlyApprovedDomains = allowOnlyApprovedDomains,
            allowRegistration = allowRegistration
        )
    }

    override fun toJson(writer: JsonWriter, value_: SettingsGeneral?) {
        if (value_ == null) {
            // A null top-level value is rejected here rather than written as JSON null; only a
            // nullSafe wrapper around this adapter can write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, so the output has the same key order
        // as options.
        writer.beginObject()
        writer.name("appFamily")
        stringAdapter.toJson(writer, value_.appFamily)
        writer.name("appTagline")
        stringAdapter.toJson(writer, value_.appTagline)
        writer.name("appleStoreLink")
        stringAdapter.toJson(writer, value_.appleStoreLink)
        writer.name("complexAddress")
        stringAdapter.toJson(writer, value_.complexAddress)
        writer.name("complexAddressLine1")
        stringAdapter.toJson(writer, value_.complexAddressLine1)
        writer.name("complexAddressLine2")
        stringAdapter.toJson(writer, value_.complexAddressLine2)
        writer.name("complexContactPhone")
        stringAdapter.toJson(writer, value_.complexContactPhone)
        writer.name("dataStudioReport")
        stringAdapter.toJson(writer, value_.dataStudioReport)
        writer.name("developerName")
        stringAdapter.toJson(writer, value_.developerName)
        writer.name("gdprAnonymization")
        booleanAdapter.toJson(writer, value_.gdprAnonymization)
        writer.name("googlePlayLink")
        stringAdapter.toJson(writer, value_.googlePlayLink)
        writer.name("supportEmail")
        stringAdapter.toJson(writer, value_.supportEmail)
        writer.name("allowAppPreview")
        booleanAdapter.toJson(writer, value_.allowAppPreview)
        writer.name("allowOnlyApprovedDomains")
        booleanAdapter.toJson(writer, value_.allowOnlyApprovedDomains)
        writer.name("allowRegistration")
        booleanAdapter.toJson(writer, value_.allowRegistration)
        writer.endObject()
    }

    /**
     * 37 is the exact length of "GeneratedJsonAdapter(SettingsGeneral)": 21 for the prefix, 15 for
     * the name and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SettingsGeneral").append(')')
    }
}
