/*
 * Reads and writes GetCanteenResponseJson, whose only key, "canteen", is delegated to a Moshi
 * CanteenJson adapter. Unknown keys are skipped. The canteen is required, so reading fails on a
 * null value or a missing key.
 */
package com.mitanix.component_canteen.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.mitanix.component_canteen.data.json.entity.CanteenJson

class GetCanteenResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetCanteenResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("canteen")

    private val canteenAdapter: JsonAdapter<CanteenJson> = moshi.adapter(CanteenJson::class.java,
            emptySet(), "canteen")

    override fun fromJson(reader: JsonReader): GetCanteenResponseJson {
        var canteen: CanteenJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a JSON null value is rejected immediately.
                0 -> canteen = canteenAdapter.fromJson(reader) ?: throw unexpectedNull("canteen",
                    "canteen", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point with canteen still null means the key never appeared.
        return GetCanteenResponseJson(
                canteen = canteen ?: throw missingProperty("canteen", "canteen", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetCanteenResponseJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canteen")
        canteenAdapter.toJson(writer, value.canteen)
        writer.endObject()
    }

    /**
     * 44 is 21 for the prefix, plus 22 for the type name, plus 1 for ")".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GetCanteenResponseJson").append(')')
    }
}
