/*
 * Converts between JSON and GetSettingsResponseJson using the single required "data" key, which it
 * hands to a nested adapter obtained from Moshi. fromJson walks the object once and skips unknown
 * keys. It fails with a JsonDataException when data is null or absent. toJson writes that one key
 * back.
 */
package com.mitanix.component_settings.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "ConstPropertyName")
class GetSettingsResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetSettingsResponseJson>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data"
    )

    private val dataAdapter: JsonAdapter<SettingsDataResponseJson> =
        moshi.adapter(SettingsDataResponseJson::class.java, emptySet(), "data")


    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GetSettingsResponseJson {
        // Stays null until the key is read; if "data" appears twice, the last value wins.
        var data: SettingsDataResponseJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, inside the loop, rather than at construction.
                0 -> data =
                    dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Both the name and the value of an unknown key must be skipped, so the reader
                    // stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetSettingsResponseJson(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetSettingsResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"GetSettingsResponseJson"})"
}
