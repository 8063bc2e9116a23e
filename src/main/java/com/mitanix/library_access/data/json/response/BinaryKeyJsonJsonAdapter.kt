/*
 * Converts JSON objects to and from BinaryKeyJson with Moshi's streaming reader and writer. Both
 * fields share one String adapter. In fromJson, each key is matched by its index in options, and
 * keys it does not know are skipped. A missing or null key just leaves its field null. toJson
 * always writes both keys, in the same order as options.
 */
package com.mitanix.library_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BinaryKeyJsonJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BinaryKeyJson>() {
    /**
     * The order of these names sets the index each one gets in fromJson: 0 is binary_key and 1 is
     * card_number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("binary_key", 
            "card_number")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "binaryKey")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("BinaryKeyJson").append(')')
        }

    override fun fromJson(reader: JsonReader): BinaryKeyJson {
        var binaryKey: String? = null
        var cardNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or an absent key both leave the local null, so callers cannot tell
                // the two cases apart.
                0 -> binaryKey = stringAdapter.fromJson(reader)
                1 -> cardNumber = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Together with skipName, this drops the unknown key and its whole value,
                    // including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BinaryKeyJson(
            binaryKey,
            cardNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: BinaryKeyJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("binary_key")
        stringAdapter.toJson(writer, value_.binaryKey)
        writer.name("card_number")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.endObject()
    }
}
