/*
 * Converts GetStreamListResponseJson to and from a JSON object with two required keys, "paging"
 * and "stream_items". fromJson scans the keys once and passes each value to the PagingJson or
 * stream-item-list adapter resolved from Moshi at construction. It holds both results in locals
 * until the object closes and then builds the response, failing if either one is absent. toJson
 * writes the two keys in a fixed order through the same adapters.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_forum.data.json.entity.StreamItemJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetStreamListResponseJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetStreamListResponseJson>() {
  /**
   * selectName returns 0 for "paging", 1 for "stream_items" and -1 otherwise, which matches the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paging", "stream_items")

  private val pagingAdapter: JsonAdapter<PagingJson> = moshi.adapter(PagingJson::class.java,
      emptySet(), "paging")

  /**
   * Types.newParameterizedType builds the List<StreamItemJson> type, so Moshi returns an adapter
   * that handles each element as StreamItemJson.
   */
  private val streamItemsAdapter:
      JsonAdapter<List<StreamItemJson>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      StreamItemJson::class.java), emptySet(), "stream_items")

  /**
   * 53 would be too large here: 21 characters of prefix, 25 of class name and 1 closing
   * parenthesis make 47.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GetStreamListResponseJson").append(')') }

  override fun fromJson(reader: JsonReader): GetStreamListResponseJson {
    var paging: PagingJson? = null
    var streamItems: List<StreamItemJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null value fails immediately. A later duplicate key replaces
        // the earlier value.
        0 -> paging = pagingAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paging", "paging", reader)
        1 -> streamItems = streamItemsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("stream_items", "stream_items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key is reported only here, after the whole object has been read.
    return GetStreamListResponseJson(
        paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
        stream_items = streamItems ?: throw Util.missingProperty("stream_items", "stream_items",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetStreamListResponseJson?) {
    // Null is not written as JSON null; callers must wrap the adapter with nullSafe for that.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paging")
    pagingAdapter.toJson(writer, value.paging)
    writer.name("stream_items")
    streamItemsAdapter.toJson(writer, value.stream_items)
    writer.endObject()
  }
}
