/*
 * Converts between CardMetaJson and JSON objects with the keys default_card_number and pin, using
 * one nullable String adapter for both fields. fromJson collects values while it walks the object
 * and builds the instance only after endObject. Key order in the input therefore does not matter,
 * and a missing or null key leaves that field null. toJson writes both keys in a fixed order and
 * refuses a null instance.
 */
package com.mitanix.library_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CardMetaJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardMetaJson>() {
    /**
     * selectName returns a key's position in this list, so branches 0 and 1 in fromJson must
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("default_card_number", "pin")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "defaultCardNumber")

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CardMetaJson").append(')') }

    public override fun fromJson(reader: JsonReader): CardMetaJson {
        var defaultCardNumber: String? = null
        var pin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> defaultCardNumber = stringAdapter.fromJson(reader)
                1 -> pin = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardMetaJson(
            defaultCardNumber = defaultCardNumber,
            pin = pin,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CardMetaJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("default_card_number")
        stringAdapter.toJson(writer, value_.defaultCardNumber)
        writer.name("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.endObject()
    }
}
