/*
 * Reads and writes GetLicensePlatesResponseJson through the single key "license_plates". Its
 * elements are delegated to the Moshi list adapter for LicensePlateJson. Because the property is
 * nullable, fromJson needs no null or missing-key check. Both cases yield license_plates = null.
 * Other keys are skipped. toJson writes the key back with whatever list, or null, the value holds.
 */
package com.mitanix.component_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mitanix.component_access.data.json.entity.LicensePlateJson

class GetLicensePlatesResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetLicensePlatesResponseJson>() {
    /**
     * The JSON key matches the Kotlin property name license_plates exactly, snake_case included.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("license_plates")

    private val licensePlatesAdapter: JsonAdapter<List<LicensePlateJson>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LicensePlateJson::class.java),
            emptySet(), "license_plates")

    override fun fromJson(reader: JsonReader): GetLicensePlatesResponseJson {
        var licensePlates: List<LicensePlateJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate "license_plates" key overwrites an earlier one, since each
                // match just reassigns.
                0 -> licensePlates = licensePlatesAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches here with licensePlates still null, and that null is kept.
        return GetLicensePlatesResponseJson(
            license_plates = licensePlates,
        )
    }

    /**
     * value_ itself must be non-null even though its license_plates may be null.
     */
    override fun toJson(writer: JsonWriter, value_: GetLicensePlatesResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license_plates")
        licensePlatesAdapter.toJson(writer, value_.license_plates)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("GetLicensePlatesResponseJson").append(')')
    }
}
