/*
 * Converts CardFormatPinJson to and from a JSON object with the keys length and required. Both
 * fields are optional. fromJson leaves a slot null when its key is absent or null, never throws
 * for missing data, and skips unknown keys. toJson writes both keys in a fixed order.
 */
package com.mitanix.library_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [CardFormatPinJson].
 *
 * @see    CardFormatPinJson
 * @see    JsonAdapter
 */
class CardFormatPinJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CardFormatPinJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("length", "required")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which returns null for JSON null
     * instead of failing as the primitive int adapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "length")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "required")

    override fun fromJson(reader: JsonReader): CardFormatPinJson {
        reader.beginObject()

        var length: Int? = null
        var required: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    length = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    required = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // No checks are made here: a payload of {} builds a pin with both fields null.
        return CardFormatPinJson(
            length =
                length,
            required =
                required
        )
    }

    /**
     * A null length or required goes to the nullable adapters, which write JSON null or drop the
     * key depending on serializeNulls.
     */
    override fun toJson(writer: JsonWriter, value_: CardFormatPinJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("length")
        this.nullableIntAdapter.toJson(writer, value_.length)
        writer.name("required")
        this.nullableBooleanAdapter.toJson(writer, value_.required)
        writer.endObject()
    }

    override fun toString() : String = "GeneratedJsonAdapter(${"CardFormatPinJson"})"
}
