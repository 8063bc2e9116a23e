/*
 * Converts GetForumCommentListResponseJson to and from a JSON object with two required keys,
 * "paging" and "comments". fromJson reads the object's keys once and sends each value to the
 * PagingJson adapter or the comment-list adapter that Moshi supplied at construction. It keeps
 * both results in locals until the object closes, then checks them and builds the response. toJson
 * writes the same two keys in a fixed order through the same adapters.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_forum.data.json.entity.ForumCommentJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetForumCommentListResponseJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetForumCommentListResponseJson>() {
  /**
   * The index order must match the when branches in fromJson: selectName returns 0 for "paging", 1
   * for "comments" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paging", "comments")

  private val pagingAdapter: JsonAdapter<PagingJson> = moshi.adapter(PagingJson::class.java,
      emptySet(), "paging")

  private val commentsAdapter: JsonAdapter<List<ForumCommentJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ForumCommentJson::class.java),
      emptySet(), "comments")

  /**
   * The capacity of 53 is the exact result length: 21 characters of prefix, 31 of class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetForumCommentListResponseJson").append(')') }

  override fun fromJson(reader: JsonReader): GetForumCommentListResponseJson {
    var paging: PagingJson? = null
    var comments: List<ForumCommentJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails here with a JsonDataException. An
        // absent key fails only after the loop. A repeated key overwrites the earlier value.
        0 -> paging = pagingAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paging", "paging", reader)
        1 -> comments = commentsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("comments", "comments", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are non-null in the data class, so a missing key stops construction instead of
    // producing a partial response.
    return GetForumCommentListResponseJson(
        paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
        comments = comments ?: throw Util.missingProperty("comments", "comments", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetForumCommentListResponseJson?) {
    // Null is rejected outright, so callers that may pass null must use the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paging")
    pagingAdapter.toJson(writer, value.paging)
    writer.name("comments")
    commentsAdapter.toJson(writer, value.comments)
    writer.endObject()
  }
}
