/*
 * Converts IssueCardRequestJson to and from JSON with keys "format_id" and "pin". Two string
 * adapters are used: a non-null one for formatId and a nullable one for pin. fromJson skips
 * unknown keys, requires format_id to be present and non-null, and accepts a missing or null pin.
 */
package com.mitanix.library_access.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class IssueCardRequestJsonJsonAdapter(moshi: Moshi) : JsonAdapter<IssueCardRequestJson>() {
    /**
     * Indexes 0 and 1 match the when branches below, in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("format_id", "pin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "formatId")

    /**
     * Declared as nullable so a JSON null for pin is accepted rather than rejected.
     */
    private val stringAdapter_: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pin")

    override fun toJson(writer: JsonWriter, value: IssueCardRequestJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("format_id")
        stringAdapter.toJson(writer, value.formatId)
        writer.name("pin")
        // A null pin is passed to the writer as a JSON null. Moshi's writer drops both the name
        // and the value unless it is set to serialise nulls.
        stringAdapter_.toJson(writer, value.pin)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): IssueCardRequestJson {
        var formatId: String? = null
        var pin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "format_id": null fails here. A missing key fails later with
                // missingProperty.
                0 -> formatId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formatId", "format_id", reader)
                // There is no null check, so "pin": null and an absent pin both leave pin null.
                // For example, {"format_id":"a"} yields pin = null.
                1 -> pin = stringAdapter_.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IssueCardRequestJson(
            formatId = formatId ?: throw Util.missingProperty("formatId", "format_id", reader),
            pin = pin
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(IssueCardRequestJson)"
}
