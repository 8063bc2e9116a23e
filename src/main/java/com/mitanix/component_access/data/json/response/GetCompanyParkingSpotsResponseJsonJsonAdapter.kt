/*
 * Converts GetCompanyParkingSpotsResponseJson to and from a JSON object whose only recognized key
 * is "companies", handing that array to the Moshi adapter for a list of CompanyJson. fromJson
 * walks the object's names against a fixed options table and skips every other key and its value.
 * A JSON null or a missing "companies" key throws instead of building the object, so every result
 * carries a non-null list.
 */
package com.mitanix.component_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetCompanyParkingSpotsResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCompanyParkingSpotsResponseJson>() {
    /**
     * selectName returns 0 for "companies" and -1 for any name not in this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("companies")

    private val companiesAdapter:
            JsonAdapter<List<GetCompanyParkingSpotsResponseJson.CompanyJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            GetCompanyParkingSpotsResponseJson.CompanyJson::class.java), emptySet(), "companies")

    override fun fromJson(reader: JsonReader): GetCompanyParkingSpotsResponseJson {
        var companies: List<GetCompanyParkingSpotsResponseJson.CompanyJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null "companies" value throws here, before any later keys are
                // read.
                0 -> companies = companiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "companies", "companies", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested arrays or objects included, so the
                    // loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "companies" never appeared, companies is still null here and missingProperty throws.
        return GetCompanyParkingSpotsResponseJson(
            companies = companies ?: throw Util.missingProperty("companies", "companies",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCompanyParkingSpotsResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("companies")
        companiesAdapter.toJson(writer, value_.companies)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("GetCompanyParkingSpotsResponseJson").append(')')
    }
}
