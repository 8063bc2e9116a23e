/*
 * Maps one CompanyJson to and from a JSON object whose only recognized key is "spots_allowed",
 * which becomes the Kotlin property spotsAllowed. The nested value goes through the Moshi adapter
 * for SpotsAllowedJson. This adapter keeps no state between calls. Reading needs the key to be
 * present and non-null, and other keys are skipped. Writing always emits exactly that one key.
 */
package com.mitanix.component_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCompanyParkingSpotsResponseJson_CompanyJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCompanyParkingSpotsResponseJson.CompanyJson>() {
    /**
     * Index 0 is the snake_case JSON key; the property it fills is spotsAllowed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("spots_allowed")

    /**
     * The last argument only names the property in Moshi's error messages; it does not choose the
     * JSON key.
     */
    private val spotsAllowedAdapter:
            JsonAdapter<GetCompanyParkingSpotsResponseJson.SpotsAllowedJson> =
        moshi.adapter(GetCompanyParkingSpotsResponseJson.SpotsAllowedJson::class.java, emptySet(), "spotsAllowed")

    override fun fromJson(reader: JsonReader): GetCompanyParkingSpotsResponseJson.CompanyJson {
        var spotsAllowed: GetCompanyParkingSpotsResponseJson.SpotsAllowedJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the property and the JSON key, so a null value reports
                // "spotsAllowed" with "spots_allowed".
                0 -> spotsAllowed = spotsAllowedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "spotsAllowed", "spots_allowed", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A CompanyJson object with no "spots_allowed" key ends up here with a null and throws
        // missingProperty.
        return GetCompanyParkingSpotsResponseJson.CompanyJson(
            spotsAllowed = spotsAllowed ?: throw Util.missingProperty("spotsAllowed", "spots_allowed",
                reader)
        )
    }

    /**
     * A null value_ throws instead of writing JSON null; the message names nullSafe() as the
     * wrapper that permits it.
     */
    override fun toJson(writer: JsonWriter, value_: GetCompanyParkingSpotsResponseJson.CompanyJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("spots_allowed")
        spotsAllowedAdapter.toJson(writer, value_.spotsAllowed)
        writer.endObject()
    }

    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("GetCompanyParkingSpotsResponseJson.CompanyJson").append(
            ')')
    }
}
