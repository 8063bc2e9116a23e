/*
 * Converts CreateForumCommentResponseJson to and from a JSON object with one required "comment"
 * key. The nested value goes through a ForumCommentJson adapter that the constructor gets from
 * Moshi. fromJson collects keys into a local and validates it only after the object closes, and
 * toJson writes the same single key back.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.component_forum.data.json.entity.ForumCommentJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateForumCommentResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateForumCommentResponseJson>() {
    /**
     * selectName returns 0 for "comment" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment")

    private val commentAdapter: JsonAdapter<ForumCommentJson> =
            moshi.adapter(ForumCommentJson::class.java, emptySet(), "comment")

    override fun fromJson(reader: JsonReader): CreateForumCommentResponseJson {
        var comment: ForumCommentJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once. If "comment" appears twice, the later value
                // overwrites the earlier one.
                0 -> comment = commentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
                        "comment", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole nested value, so unknown keys, even objects or
                    // arrays, do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key can only be detected after the loop, so input such as {} or {"x":1} throws
        // missingProperty here.
        return CreateForumCommentResponseJson(
                comment = comment ?: throw Util.missingProperty("comment", "comment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateForumCommentResponseJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        commentAdapter.toJson(writer, value.comment)
        writer.endObject()
    }

    /**
     * The capacity of 52 is the 21 characters of "GeneratedJsonAdapter(" plus the 30 of the class
     * name plus 1 for ')'.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CreateForumCommentResponseJson").append(')')
    }
}
