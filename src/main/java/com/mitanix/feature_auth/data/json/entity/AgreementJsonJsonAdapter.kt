/*
 * Converts AgreementJson to and from JSON objects with Moshi's streaming reader and writer. The
 * constructor gets one adapter for each value kind from the supplied Moshi. fromJson matches each
 * key against a fixed options list, stores the value in a local variable, and builds the object
 * only after the closing brace. toJson writes all eight keys back in a fixed order. Null is
 * accepted for every field except type.
 */
package com.mitanix.feature_auth.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AgreementJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AgreementJson>() {
    /**
     * The index order here must match the when branches in fromJson, where 0 is type and 7 is
     * warning_content; reordering either side would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "is_valid", "name", "content", "popup_title", "popup_content", "warning_title",
        "warning_content")

    /**
     * This is a non-null String adapter, and the last argument only labels the property in Moshi's
     * lookup errors.
     */
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null is read as Kotlin null and does
     * not fail as a primitive would.
     */
    private val isValidAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "is_valid")

    /**
     * One shared nullable String adapter serves all six optional text fields, even though it is
     * labelled with name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AgreementJson").append(')') }

    /**
     * Unknown keys are skipped, and a repeated known key overwrites the earlier value. A null type
     * throws unexpectedNull while reading, and an absent type throws missingProperty after the
     * object ends.
     */
    override fun fromJson(reader: JsonReader): AgreementJson {
        var type: String? = null
        var is_valid: Boolean? = null
        var name: String? = null
        var content: String? = null
        var popup_title: String? = null
        var popup_content: String? = null
        var warning_title: String? = null
        var warning_content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // list.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its value must be consumed so the reader stays on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = this.typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                // Both "is_valid":null and a missing key leave this null; only true or false
                // become a value.
                1 -> is_valid = this.isValidAdapter.fromJson(reader)
                2 -> name = this.nullableStringAdapter.fromJson(reader)
                3 -> content = this.nullableStringAdapter.fromJson(reader)
                4 -> popup_title = this.nullableStringAdapter.fromJson(reader)
                5 -> popup_content = this.nullableStringAdapter.fromJson(reader)
                6 -> warning_title = this.nullableStringAdapter.fromJson(reader)
                7 -> warning_content = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The required-key check runs after endObject, so {"name":"x"} throws missingProperty for
        // type only once the whole object has been read.
        return AgreementJson(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            is_valid = is_valid,
            name = name,
            content = content,
            popup_title = popup_title,
            popup_content = popup_content,
            warning_title = warning_title,
            warning_content = warning_content)
    }

    /**
     * A null value throws, so callers that need null output must wrap the adapter with nullSafe().
     * Whether a null field appears as an explicit null depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: AgreementJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // No null check is needed here because type is non-null in AgreementJson.
        this.typeAdapter.toJson(writer, value_.type)
        writer.name("is_valid")
        this.isValidAdapter.toJson(writer, value_.is_valid)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("content")
        this.nullableStringAdapter.toJson(writer, value_.content)
        writer.name("popup_title")
        this.nullableStringAdapter.toJson(writer, value_.popup_title)
        writer.name("popup_content")
        this.nullableStringAdapter.toJson(writer, value_.popup_content)
        writer.name("warning_title")
        this.nullableStringAdapter.toJson(writer, value_.warning_title)
        writer.name("warning_content")
        this.nullableStringAdapter.toJson(writer, value_.warning_content)
        writer.endObject()
    }
}
