/*
 * Maps a one-key JSON object to ExternalCardDetailJson and back. fromJson skips unknown keys and
 * accepts external_id in any position. It refuses both a null and an absent value, so every
 * returned instance carries a non-null id. toJson writes that one key.
 */
package com.mitanix.library_access.data.json.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ExternalCardDetailJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExternalCardDetailJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("external_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "externalId")

    /**
     * Capacity 44 matches the output exactly: 21 characters of prefix, 22 for the class name and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ExternalCardDetailJson").append(')') }

    public override fun fromJson(reader: JsonReader): ExternalCardDetailJson {
        var externalId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    externalId = stringAdapter.fromJson(reader)
                    // A null is caught here while the reader still points at the key, which gives
                    // its path in the error; an absent key is caught after endObject.
                    if (externalId == null) {
                        throw Util.unexpectedNull("externalId", "external_id", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExternalCardDetailJson(
            externalId = externalId ?: throw Util.missingProperty("externalId", "external_id", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ExternalCardDetailJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("external_id")
        stringAdapter.toJson(writer, value_.externalId)
        writer.endObject()
    }
}
