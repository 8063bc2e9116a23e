/*
 * Converts ReservationAddOnOptionJson to and from a JSON object with the keys "id" and "label".
 * Each value is passed to an adapter that the Moshi instance supplies at construction. Reading
 * collects both values in locals and builds the object after the closing brace. Neither key is
 * required, so a missing or null key leaves that property null.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReservationAddOnOptionJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationAddOnOptionJson>() {
    /**
     * The key order fixes the indices: selectName returns 0 for "id" and 1 for "label", matching
     * the when branches below, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val labelAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * The capacity of 48 is the exact length of the result: 21 prefix characters, 26 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ReservationAddOnOptionJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ReservationAddOnOptionJson {
        var id: Int? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, each later value overwrites the earlier one, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> label = labelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReservationAddOnOptionJson(
            id = id,
            label = label,
        )
    }

    override fun toJson(writer: JsonWriter, value: ReservationAddOnOptionJson?) {
        writeValue(writer, value)
    }

    fun writeValue(writer: JsonWriter, value_: ReservationAddOnOptionJson?) {
        // Writing is not null-tolerant by itself, so callers that need to write null must wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("label")
        labelAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
