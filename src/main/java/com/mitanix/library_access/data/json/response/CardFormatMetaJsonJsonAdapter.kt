/*
 * Converts CardFormatMetaJson to and from a JSON object with the keys pin and platform. fromJson
 * reads the keys in any order into local slots. It hands the pin object to Moshi's adapter for
 * CardFormatPinJson and the string to the String adapter, and builds the data class only after the
 * closing brace. Both keys are required: an explicit null fails at once, and an absent key fails
 * after endObject. toJson writes the two keys in a fixed order.
 */
package com.mitanix.library_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [CardFormatMetaJson].
 *
 * @see    CardFormatMetaJson
 * @see    JsonAdapter
 */
class CardFormatMetaJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CardFormatMetaJson>() {
    /**
     * The order of names here sets the selectName indices matched below: pin is 0 and platform is
     * 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pin", "platform")

    private val pinAdapter: JsonAdapter<CardFormatPinJson> = moshi.adapter(CardFormatPinJson::class.java,
            emptySet(), "pin")

    private val platformAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "platform")

    override fun fromJson(reader: JsonReader): CardFormatMetaJson {
        reader.beginObject()

        var pin: CardFormatPinJson? = null
        var platform: String? = null

        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pin = pinAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pin", "pin", reader)
                }
                1 -> {
                    platform = platformAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("platform", "platform", reader)
                }
            }
        }
        reader.endObject()
        // A slot that is still null here means its key never appeared, and this is reported
        // through missingProperty with the reader's path.
        return CardFormatMetaJson(
            pin =
                pin ?: throw Util.missingProperty("pin", "pin", reader),
            platform =
                platform ?: throw Util.missingProperty("platform", "platform", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardFormatMetaJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pin")
        this.pinAdapter.toJson(writer, value_.pin)
        writer.name("platform")
        this.platformAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CardFormatMetaJson"})"
}
