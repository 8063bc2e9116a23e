/*
 * Reads and writes a UserAgreementJson as a JSON object with Moshi. fromJson walks the object's
 * names and matches "type" and "is_valid" against options. It hands each value to a String or
 * Boolean delegate adapter, both fetched from the Moshi instance at construction. Any other key is
 * skipped. toJson writes the two fields in that fixed order.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserAgreementJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserAgreementJson>() {
    /**
     * selectName returns a name's position in this list, so 0 means "type" and 1 means "is_valid".
     * Reordering these strings changes which branch in fromJson gets each value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "is_valid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "is_valid")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserAgreementJson").append(')')
    }

    override fun fromJson(reader: JsonReader): UserAgreementJson {
        var type: String? = null
        var is_valid: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a key that is present throws at once, rather than
                // being treated as if the key were absent.
                0 -> type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)

                1 -> is_valid = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_valid", "is_valid", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so either missing field throws only
        // after the whole object has been consumed.
        return UserAgreementJson(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            is_valid = is_valid ?: throw Util.missingProperty("is_valid", "is_valid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserAgreementJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("is_valid")
        booleanAdapter.toJson(writer, value.is_valid)
        writer.endObject()
    }
}
