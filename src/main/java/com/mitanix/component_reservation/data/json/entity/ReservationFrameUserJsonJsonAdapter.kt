/*
 * Reads and writes ReservationFrameUserJson as a JSON object with the keys "id" and "name", using
 * one Moshi adapter per field type. fromJson walks the object's keys and collects their values
 * into local variables. It builds the object only after the closing brace. toJson passes straight
 * to writeValue, which emits both keys in a fixed order.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReservationFrameUserJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationFrameUserJson>() {
    /**
     * selectName returns a key's position in this list, so "id" gives 0 and "name" gives 1;
     * reordering the list would require renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    public override fun toJson(writer: JsonWriter, value: ReservationFrameUserJson?): Unit {
        writeValue(writer, value)
    }

    public override fun fromJson(reader: JsonReader): ReservationFrameUserJson {
        var id: Long? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails at once, while name accepts null. A repeated
                // key simply overwrites the earlier value.
                0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id is checked only after the whole object has been read, so an absent id raises
        // missingProperty whatever the key order.
        return ReservationFrameUserJson(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name)
    }


    public fun writeValue(writer: JsonWriter, value: ReservationFrameUserJson?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * The capacity 46 is exactly 21 + 24 + 1, the lengths of the three appended pieces.
     */
    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("ReservationFrameUserJson").append(')')
        }
}
