/*
 * Converts EditForumPostRequestJson to and from a JSON object with one "forum_post" key, handled
 * by Moshi's PostJson adapter. Reading ignores unknown keys and rejects a null or missing post.
 * Writing emits only that key.
 */
package com.mitanix.component_forum.data.json.request

import com.mitanix.component_forum.data.json.entity.PostJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditForumPostRequestJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditForumPostRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("forum_post")
  private val postJsonAdapter: JsonAdapter<PostJson> = moshi.adapter(PostJson::class.java,
      emptySet(), "forum_post")

  override fun toString(): String = "GeneratedJsonAdapter(EditForumPostRequestJson)"

  override fun fromJson(reader: JsonReader): EditForumPostRequestJson {
    var forum_post: PostJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "forum_post" and -1 covers every other name; for those, both the name and its
      // value are skipped so the reader stays positioned at the next key.
      when (reader.selectName(options)) {
        0 -> forum_post = postJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("forum_post", "forum_post", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EditForumPostRequestJson(
        forum_post = forum_post ?: throw Util.missingProperty("forum_post", "forum_post", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditForumPostRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("forum_post")
    // Writing the PostJson is left entirely to postJsonAdapter, so its inner field names come from
    // that adapter.
    postJsonAdapter.toJson(writer, value_.forum_post)
    writer.endObject()
  }
}
