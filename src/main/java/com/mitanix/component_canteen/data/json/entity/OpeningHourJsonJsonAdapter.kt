/*
 * Converts OpeningHourJson to and from a JSON object with eight keys using Moshi. Reading walks
 * the object's names, looks each one up by index in a fixed options table, and decodes its value
 * with one of three delegate adapters, for Long, String and Boolean. Writing emits all eight keys
 * in the same fixed order. Every property is nullable and has no check, so any key that is absent
 * is simply left null.
 */
package com.mitanix.component_canteen.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OpeningHourJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OpeningHourJson>() {
    /**
     * The index order here must match the when branches in fromJson, where "id" is 0 and
     * "is_today" is 7. Reordering this list without renumbering those branches would put values
     * into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "day", "from", "to",
            "from_iso", "to_iso", "opened", "is_today")

    /**
     * The boxed Long type lets a JSON null come through as a Kotlin null; the Boolean adapter
     * below works the same way.
     */
    private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * This one String adapter decodes and encodes all four text keys: day, from, to, from_iso and
     * to_iso.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "day")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "opened")

    override fun fromJson(reader: JsonReader): OpeningHourJson {
        var id: Long? = null
        var day: String? = null
        var from: String? = null
        var to: String? = null
        var from_iso: String? = null
        var to_iso: String? = null
        var opened: Boolean? = null
        var is_today: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each match assigns the value. If a key appears twice, the last value read wins.
                0 -> id = idAdapter.fromJson(reader)
                1 -> day = stringAdapter.fromJson(reader)
                2 -> from = stringAdapter.fromJson(reader)
                3 -> to = stringAdapter.fromJson(reader)
                4 -> from_iso = stringAdapter.fromJson(reader)
                5 -> to_iso = stringAdapter.fromJson(reader)
                6 -> opened = booleanAdapter.fromJson(reader)
                7 -> is_today = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A result of -1 means the name is not in options. Both the name and its value
                    // must be consumed so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OpeningHourJson(
                id = id,
                day = day,
                from = from,
                to = to,
                from_iso = from_iso,
                to_iso = to_iso,
                opened = opened,
                is_today = is_today
        )
    }

    /**
     * A null value throws here, so callers that need to write null must use the nullSafe()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value: OpeningHourJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("day")
        stringAdapter.toJson(writer, value.day)
        writer.name("from")
        stringAdapter.toJson(writer, value.from)
        writer.name("to")
        stringAdapter.toJson(writer, value.to)
        writer.name("from_iso")
        stringAdapter.toJson(writer, value.from_iso)
        writer.name("to_iso")
        stringAdapter.toJson(writer, value.to_iso)
        writer.name("opened")
        booleanAdapter.toJson(writer, value.opened)
        writer.name("is_today")
        booleanAdapter.toJson(writer, value.is_today)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length of the result: 21 characters for the prefix, plus 15 for
     * the type name, plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OpeningHourJson").append(')')
    }
}
