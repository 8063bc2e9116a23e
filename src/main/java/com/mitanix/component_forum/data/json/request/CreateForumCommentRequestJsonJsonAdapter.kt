/*
 * Converts CreateForumCommentRequestJson to and from a JSON object whose single key, "comment",
 * holds a ForumCommentJson that the adapter Moshi supplies for that type reads and writes. Reading
 * matches names against options, skips unknown keys and requires a non-null comment. Writing
 * always emits the one key.
 */
package com.mitanix.component_forum.data.json.request

import com.mitanix.component_forum.data.json.entity.ForumCommentJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateForumCommentRequestJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateForumCommentRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("comment")
  private val commentAdapter: JsonAdapter<ForumCommentJson> =
      moshi.adapter(ForumCommentJson::class.java, emptySet(),
      "comment")

  override fun toString(): String = "GeneratedJsonAdapter(CreateForumCommentRequestJson)"

  override fun fromJson(reader: JsonReader): CreateForumCommentRequestJson {
    var comment: ForumCommentJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once with unexpectedNull instead of leaving comment
        // unset.
        0 -> comment = commentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("comment", "comment", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Comment is still null here only when the key never appeared, and that case throws
    // missingProperty.
    return CreateForumCommentRequestJson(
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateForumCommentRequestJson?) {
    // Callers that may hold null must use nullSafe(), which handles null before this method is
    // reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment")
    commentAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }
}
