/*
 * Reads and writes DestinationAccess JSON by hand with Moshi's streaming reader and writer,
 * mapping the keys allowed, from and to onto the underlying properties.
 */
package com.mitanix.component_destination.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DestinationAccessJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DestinationAccess>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is allowed, 1 is from and 2
     * is to.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowed", "from", "to")
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(java.lang.Boolean::class.java, emptySet(), "allowed")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "_from")

    override fun fromJson(reader: JsonReader): DestinationAccess {
        reader.beginObject()
        var allowed: Boolean? = null
        var _from: String? = null
        var _to: String? = null
        while (reader.hasNext()) {
            // Keys may come in any order. A missing key leaves its value null, and a repeated key
            // keeps the last value read.
            when (reader.selectName(options)) {
                0 -> allowed = booleanAdapter.fromJson(reader)
                1 -> _from = stringAdapter.fromJson(reader)
                2 -> _to = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName gives -1 for keys outside the options. Those keys are skipped
                    // together with their values, so the reader moves on to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DestinationAccess(
            allowed = allowed,
            _from = _from,
            _to = _to,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DestinationAccess?) {
        // Only a null object is rejected here, and null fields go on to the field adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allowed")
        booleanAdapter.toJson(writer, value_.allowed)
        writer.name("from")
        stringAdapter.toJson(writer, value_._from)
        writer.name("to")
        stringAdapter.toJson(writer, value_._to)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length of the text built here: 21 + 17 + 1 characters.
     */
    override fun toString(): String =
        StringBuilder(39).append("GeneratedJsonAdapter(").append("DestinationAccess").append(')')
            .toString()
}
