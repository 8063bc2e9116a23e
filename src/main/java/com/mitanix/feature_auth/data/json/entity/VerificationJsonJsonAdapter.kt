/*
 * Reads and writes VerificationJson with Moshi's streaming API. Keys are matched by their index in
 * options, values are collected in local variables, and the object is built after the closing
 * brace. name and surname share one non-null String adapter and must be present and non-null,
 * while message may be null or absent.
 */
package com.mitanix.feature_auth.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerificationJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerificationJson>() {
    /**
     * Positions 0, 1 and 2 map to name, surname and message in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "surname", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("VerificationJson").append(')') }

    /**
     * For {"name":"A","surname":null}, reading stops at surname with unexpectedNull. For
     * {"name":"A"}, the loop ends normally and missingProperty is raised for surname.
     */
    override fun fromJson(reader: JsonReader): VerificationJson {
        var name: String? = null
        var surname: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skipping both the unknown key and its value keeps the reader aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> surname = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname",
                    "surname", reader)
                2 -> message = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return VerificationJson(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
            message = message)
    }

    /**
     * A null value is rejected. name and surname go through the non-null adapter, and message goes
     * through the nullable one.
     */
    override fun toJson(writer: JsonWriter, value_: VerificationJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("surname")
        this.stringAdapter.toJson(writer, value_.surname)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
