/*
 * Reads and writes a ContentBlockAttachmentJson as a JSON object through Moshi's streaming reader
 * and writer. Both value adapters are resolved once from the given Moshi instance and reused on
 * every call. fromJson accepts keys in any order and leaves absent ones null, while toJson writes
 * all five keys in a fixed order.
 */
package com.mitanix.feature_dashboard.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentBlockAttachmentJsonJsonAdapter(moshi: Moshi) :
        JsonAdapter<ContentBlockAttachmentJson>() {
    /**
     * The position of each name is the index selectName returns, so the branches in fromJson must
     * follow this order, and a new property needs both a name here and a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("file_name", "rank", "uuid",
            "url", "thumbnail_pattern")

    /**
     * One nullable string adapter serves file_name, uuid, url and thumbnail_pattern.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "file_name")

    private val nullableIntegerAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "rank")

    override fun toString(): String =
            buildString(48) {
                append("GeneratedJsonAdapter(").append("ContentBlockAttachmentJson").append(')')
            }

    override fun fromJson(reader: JsonReader): ContentBlockAttachmentJson {
        var file_name: String? = null
        var rank: Int? = null
        var uuid: String? = null
        var url: String? = null
		var thumbnail_pattern: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input is read again, and its later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> file_name = stringAdapter.fromJson(reader)
                1 -> rank = nullableIntegerAdapter.fromJson(reader)
                2 -> uuid = stringAdapter.fromJson(reader)
                3 -> url = stringAdapter.fromJson(reader)
				4 -> thumbnail_pattern = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped before the value because an unmatched selectName leaves
                    // the name unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentBlockAttachmentJson(
                file_name,
                rank,
                uuid,
                url,
				thumbnail_pattern
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentBlockAttachmentJson?) {
        // A null value cannot be written as an object here, and the message points callers to the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("file_name")
        stringAdapter.toJson(writer, value_.file_name)
        writer.name("rank")
        nullableIntegerAdapter.toJson(writer, value_.rank)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
		writer.name("thumbnail_pattern")
        stringAdapter.toJson(writer, value_.thumbnail_pattern)
        writer.endObject()
    }
}
