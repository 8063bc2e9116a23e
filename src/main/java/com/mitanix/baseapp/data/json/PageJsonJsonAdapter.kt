/*
 * Converts PageJson to and from a JSON object with Moshi, where id must be present and non-null
 * while images may be absent or null. Keys match in any order and unknown keys are skipped.
 */
package com.mitanix.baseapp.data.json

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
* Generated JSON Adapter for [PageJson]
*/
public class PageJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PageJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "images")

    /**
     * id is a non-null Long, so its adapter is looked up by the primitive type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * Images go through a parameterized List<ImageJson> type so Moshi can pick the element adapter
     * for ImageJson.
     */
    private val imagesAdapter: JsonAdapter<List<ImageJson>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java),
            emptySet(), "images")

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("PageJson")
            append(')')
        }
    }

    public override fun fromJson(reader: JsonReader): PageJson {
        var arg0: Long? = null
        var arg1: List<ImageJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id fails here with an unexpected-null error rather
                    // than leaving arg0 unset.
                    arg0 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    arg1 = imagesAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id key leaves arg0 null and throws a missing-property error; for example
        // {"images":[]} fails here.
        return PageJson(
            id = arg0 ?: throw Util.missingProperty("id", "id", reader),
            images = arg1
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PageJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
 }
