/*
 * Converts a service-ticket request to and from a JSON object whose keys author_id, description
 * and files are all required. fromJson walks the object once, matches each key against options by
 * index, fills one local per key and skips unknown keys. Only after endObject does it check that
 * every key appeared and build the object. toJson writes the three keys in that fixed order
 * through the same two adapters, which are built once in the constructor.
 */
package com.mitanix.feature_report.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateServiceTicketRequestJsonJsonAdapter(moshi: Moshi) :
        JsonAdapter<CreateServiceTicketRequestJson>() {
    /**
     * Key order here fixes the indexes selectName returns: 0 is author_id, 1 is description and 2
     * is files. Reordering these keys means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "author_id",
            "description",
            "files")

    /**
     * Shared by author_id and description, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "author_id")

    private val listAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "files")

    override fun fromJson(reader: JsonReader): CreateServiceTicketRequestJson {
        var authorId: String? = null
        var description: String? = null
        var files: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options. A key that appears twice is read
            // twice, and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    authorId = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, before the missing-key checks below,
                    // so {"author_id": null} fails as an unexpected null rather than as a missing
                    // property.
                    if (authorId == null) {
                        throw Util.unexpectedNull("author_id", "author_id", reader)
                    }
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                2 -> {
                    files = listAdapter.fromJson(reader)
                    if (files == null) {
                        throw Util.unexpectedNull("files", "files", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (authorId == null) {
            throw Util.missingProperty("author_id", "author_id", reader)
        }
        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }
        if (files == null) {
            throw Util.missingProperty("files", "files", reader)
        }
        return CreateServiceTicketRequestJson(
                author_id = authorId,
                description = description,
                files = files
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: CreateServiceTicketRequestJson?) {
        `value_` ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("author_id")
        stringAdapter.toJson(writer, `value_`.author_id)
        writer.name("description")
        stringAdapter.toJson(writer, `value_`.description)
        writer.name("files")
        listAdapter.toJson(writer, `value_`.files)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CreateServiceTicketRequestJson").append(')')
    }
}
