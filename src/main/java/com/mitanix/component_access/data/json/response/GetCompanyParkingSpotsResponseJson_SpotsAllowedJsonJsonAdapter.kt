/*
 * Reads and writes SpotsAllowedJson, whose single key "bookable" holds an optional integer. Unlike
 * the sibling adapters, neither a null nor a missing value is checked. Both end as bookable =
 * null. Unknown keys are skipped.
 */
package com.mitanix.component_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCompanyParkingSpotsResponseJson_SpotsAllowedJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCompanyParkingSpotsResponseJson.SpotsAllowedJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bookable")

    /**
     * javaObjectType asks for the boxed Integer adapter, so fromJson can return null for a JSON
     * null.
     */
    private val bookableAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "bookable")

    override fun fromJson(reader: JsonReader): GetCompanyParkingSpotsResponseJson.SpotsAllowedJson {
        var bookable: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check: {"bookable": null} and {} both leave bookable null.
                0 -> bookable = bookableAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetCompanyParkingSpotsResponseJson.SpotsAllowedJson(
            bookable = bookable,
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: GetCompanyParkingSpotsResponseJson.SpotsAllowedJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookable")
        // The name is always written; what follows it for a null bookable is up to bookableAdapter
        // and the writer.
        bookableAdapter.toJson(writer, value_.bookable)
        writer.endObject()
    }

    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("GetCompanyParkingSpotsResponseJson.SpotsAllowedJson").
        append(')')
    }
}
