/*
 * Reads and writes PhotoUploadResponse as a JSON object holding one image key, passing the nested
 * value to Moshi's adapter for ImageJson. Parsing loops over the object's names, ignores any it
 * does not know, and only builds the result after the closing brace once image has been seen.
 */
package com.mitanix.baseapp.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.mitanix.baseapp.data.json.entity.ImageJson

public class PhotoUploadResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PhotoUploadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image")

    private val imageAdapter: JsonAdapter<ImageJson> = moshi.adapter(ImageJson::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): PhotoUploadResponse {
        var image: ImageJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for image, the only entry in options, and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value, nested objects included, must be
                    // consumed so the next hasNext call lands on the following entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhotoUploadResponse(
                image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhotoUploadResponse?) {
        // Null input is refused rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    /**
     * 41 = 21 for the prefix + 19 for PhotoUploadResponse + 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("PhotoUploadResponse").append(')')
        }
}
