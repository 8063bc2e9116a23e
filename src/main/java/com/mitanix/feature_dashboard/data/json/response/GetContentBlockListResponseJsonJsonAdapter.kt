/*
 * Converts GetContentBlockListResponseJson to and from a JSON object with one content_blocks key.
 * The list itself is handled by a Moshi adapter for List<ContentBlockJson>, which is looked up
 * once in the constructor. Reading walks the object's names, keeps the last content_blocks value
 * it sees and skips every other name along with its value. Writing throws on a null response and
 * otherwise passes the list, null included, to that adapter.
 */
package com.mitanix.feature_dashboard.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mitanix.feature_dashboard.data.json.entity.ContentBlockJson

public class GetContentBlockListResponseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetContentBlockListResponseJson>() {
  /**
   * Index 0 from selectName matches content_blocks, and -1 means any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content_blocks")

  private val nullableListOfContentBlockJsonAdapter: JsonAdapter<List<ContentBlockJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentBlockJson::class.java),
      emptySet(), "content_blocks")

  public override fun toJson(writer: JsonWriter, value_: GetContentBlockListResponseJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content_blocks")
    nullableListOfContentBlockJsonAdapter.toJson(writer, value_.content_blocks)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): GetContentBlockListResponseJson {
    // This stays null when the key is absent, so an empty object parses to a response with a null
    // list.
    var content_blocks: List<ContentBlockJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content_blocks = nullableListOfContentBlockJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetContentBlockListResponseJson(
        content_blocks = content_blocks
    )
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetContentBlockListResponseJson").append(')')
  }
}
