/*
 * Converts ReservationFrameCompanyOrUserJson to and from a JSON object with "name" and "uuid".
 * Both fields are nullable strings, so neither is checked for presence or null. Unrecognised keys
 * are skipped, and the last value of a repeated key wins. Writing rejects a null object, then
 * emits "name" followed by "uuid".
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReservationFrameCompanyOrUserJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationFrameCompanyOrUserJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "uuid")

    /**
     * One string adapter serves both fields, because both have the same nullable String type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The capacity of 55 is 21 prefix characters plus 33 for the class name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ReservationFrameCompanyOrUserJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ReservationFrameCompanyOrUserJson {
        var name: String? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> uuid = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Once the object is closed, whatever was read is used as-is; {} yields an instance with
        // both fields null.
        reader.endObject()
        return ReservationFrameCompanyOrUserJson(
            name = name,
            uuid = uuid,
        )
    }

    override fun toJson(writer: JsonWriter, value: ReservationFrameCompanyOrUserJson?) {
        writeValue(writer, value)
    }

    fun writeValue(writer: JsonWriter, value_: ReservationFrameCompanyOrUserJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
