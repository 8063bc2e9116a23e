/*
 * Reads and writes ReservationLanguageJson as a JSON object whose two keys, label and language_id,
 * are both optional strings handled by one shared adapter. A missing key or a null value just
 * leaves that field null, so an empty object {} yields an instance with both values null.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReservationLanguageJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationLanguageJson>() {
    /**
     * "label" selects index 0 and "language_id" selects index 1 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "language_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    public override fun toJson(writer: JsonWriter, value: ReservationLanguageJson?): Unit {
        writeValue(writer, value)
    }

    public override fun fromJson(reader: JsonReader): ReservationLanguageJson {
        var label: String? = null
        var language_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
                1 -> language_id = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // With no required fields, the constructor runs straight after endObject, with no
        // missingProperty checks.
        reader.endObject()
        return ReservationLanguageJson(
            label = label,
            language_id = language_id)
    }


    public fun writeValue(writer: JsonWriter, value: ReservationLanguageJson?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("language_id")
        stringAdapter.toJson(writer, value.language_id)
        writer.endObject()
    }

    /**
     * 45 equals 21 + 23 + 1, the lengths of the appended pieces.
     */
    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ReservationLanguageJson").append(')')
        }
}
