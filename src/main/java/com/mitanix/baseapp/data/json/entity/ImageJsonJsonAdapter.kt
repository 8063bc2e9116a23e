/*
 * Reads ImageJson with Moshi by matching each key against five pre-encoded names and handing its
 * value to one of three adapters: a boxed Long for id, one String adapter shared by uuid, url and
 * thumbnail_pattern, and the ImageMetadata adapter that the given Moshi instance supplies. A
 * missing key and a JSON null both leave the field null, a repeated key keeps its last value, and
 * an unknown key is skipped. toJson writes the five keys in the same order.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter for ImageJson, in the form of the generated ones: every field is optional, unknown keys
 * are skipped, and nulls are written out.
 */
class ImageJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ImageJson>() {
    /**
     * The order here fixes the index that selectName returns: 0 for id through 4 for metadata,
     * matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "uuid", "url", "thumbnail_pattern", "metadata")

    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * One String adapter serves three fields, so it must stay nullable for all of them.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    private val metadataAdapter: JsonAdapter<ImageMetadata?> =
        moshi.adapter(ImageMetadata::class.java, emptySet(), "metadata")

    override fun toString(): String = "GeneratedJsonAdapter(ImageJson)"

    override fun fromJson(reader: JsonReader): ImageJson {
        var id: Long? = null
        var uuid: String? = null
        var url: String? = null
        var thumbnailPattern: String? = null
        var metadata: ImageMetadata? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                1 -> uuid = stringAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
                3 -> thumbnailPattern = stringAdapter.fromJson(reader)
                4 -> metadata = metadataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional and follow ImageJson's constructor: id, uuid, url,
        // thumbnail_pattern, metadata. Because three of them are Strings, swapping two of them
        // would still compile and would silently mix the values up.
        return ImageJson(id, uuid, url, thumbnailPattern, metadata)
    }

    override fun toJson(writer: JsonWriter, value_: ImageJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        // The JSON key and the Kotlin property share the name thumbnail_pattern; only the reader's
        // local variable is called thumbnailPattern.
        writer.name("thumbnail_pattern")
        stringAdapter.toJson(writer, value_.thumbnail_pattern)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
