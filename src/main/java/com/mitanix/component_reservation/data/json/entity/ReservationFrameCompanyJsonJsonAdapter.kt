/*
 * Maps ReservationFrameCompanyJson to a two-key JSON object and back. fromJson must see a non-null
 * "id" somewhere in the object; "name" is optional and unknown keys are skipped. The id is stored
 * in a nullable local so that its absence can be detected once the object is closed. toJson
 * delegates to writeValue, which writes "id" and then "name".
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservationFrameCompanyJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationFrameCompanyJson>() {
    /**
     * Index 0 selects "id" and index 1 selects "name"; any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
            "id")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The capacity of 49 covers the 21-character prefix, the 27-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ReservationFrameCompanyJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ReservationFrameCompanyJson {
        var id: Long? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null returned for "id" is reported at once with the reader's path, rather than
                // being left null and reported later as missing.
                0 ->
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = nameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Validation runs only after endObject, so the key order does not matter. For example,
        // {"name":"B","id":7} still produces id 7.
        return ReservationFrameCompanyJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
        )
    }

    override fun toJson(writer: JsonWriter, value: ReservationFrameCompanyJson?) {
        writeValue(writer, value)
    }

    fun writeValue(writer: JsonWriter, value_: ReservationFrameCompanyJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
