/*
 * Reads and writes CardFormatJson with Moshi's streaming API. One String adapter covers id,
 * provider and type, and a delegate adapter handles the nested pin object. fromJson throws when
 * any of those three String keys is null or absent, while pin may be null or missing. The provider
 * key fills the _provider parameter, so cardProvider is derived when the object is built rather
 * than read from JSON.
 */
package com.mitanix.library_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardFormatJsonJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CardFormatJson>() {
    /**
     * Index order here drives the when branches in fromJson: 0 id, 1 pin, 2 provider, 3 type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "pin", "provider",
            "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * The adapter is looked up by type, so any adapter registered with this Moshi instance for
     * CardFormatPinJson is used for the nested object.
     */
    private val pinAdapter: JsonAdapter<CardFormatPinJson?> =
            moshi.adapter<CardFormatPinJson?>(CardFormatPinJson::class.java, emptySet(), "pin")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("CardFormatJson").append(')')
        }

    override fun fromJson(reader: JsonReader): CardFormatJson {
        var id: String? = null
        var pin: CardFormatPinJson? = null
        var provider: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> pin = pinAdapter.fromJson(reader)
                // The error names _provider as the property and provider as the JSON key, matching
                // the constructor parameter the value is passed to.
                2 -> provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_provider", "provider", reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated top to bottom, so {"pin":null} reports id as missing
        // before provider or type are checked.
        return CardFormatJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                pin = pin,
                _provider = provider ?: throw Util.missingProperty("_provider", "provider", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardFormatJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("pin")
        pinAdapter.toJson(writer, value_.pin)
        // Only the raw _provider string is written, never cardProvider, so a name that fell back
        // to hid is written out as its original text.
        writer.name("provider")
        stringAdapter.toJson(writer, value_._provider)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
