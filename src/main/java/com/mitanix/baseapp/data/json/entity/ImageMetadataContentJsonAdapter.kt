/*
 * Converts the ImageMetadataContent JSON object to and from Kotlin, where width, height and
 * blurhash are all required and non-null. fromJson collects each field into a local variable and
 * builds the object only after endObject, so a missing key fails only once the whole object has
 * been read. toJson writes the three fields back in a fixed order through the shared int and
 * string adapters.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageMetadataContentJsonAdapter(moshi: Moshi) : JsonAdapter<ImageMetadataContent>() {
    /**
     * Index order matters: selectName returns 0, 1 or 2 for these names, matching the when
     * branches in fromJson, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "blurhash")

    /**
     * Used for both width and height.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "blurhash")

    /**
     * Capacity 42 is the exact length of the result: 21 characters for the prefix, 20 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ImageMetadataContent").append(')') }

    override fun fromJson(reader: JsonReader): ImageMetadataContent {
        var width: Int? = null
        var height: Int? = null
        var blurhash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here through unexpectedNull, while an absent key is
                // reported later by missingProperty; a repeated key overwrites the earlier value.
                0 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                        "width", reader)
                1 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                        "height", reader)
                2 -> blurhash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blurhash",
                        "blurhash", reader)
                -1 -> {
                    // Unknown names and their values are discarded, so extra fields in the input
                    // never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageMetadataContent(
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
            blurhash = blurhash ?: throw Util.missingProperty("blurhash", "blurhash", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageMetadataContent?) {
        if (value_ == null) {
            // Null is rejected here; callers that may hold null must write through the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("blurhash")
        stringAdapter.toJson(writer, value_.blurhash)
        writer.endObject()
    }
}
