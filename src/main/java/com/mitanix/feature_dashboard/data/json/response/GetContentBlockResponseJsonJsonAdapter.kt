/*
 * Converts GetContentBlockResponseJson to and from a JSON object with one content_block key. The
 * nested object is delegated to a ContentBlockJson adapter, which is obtained from Moshi when this
 * adapter is built. Reading keeps the last content_block value seen and skips every other name
 * along with its value. Writing throws on a null response and otherwise passes the field, null
 * included, to that adapter.
 */
package com.mitanix.feature_dashboard.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.mitanix.feature_dashboard.data.json.entity.ContentBlockJson

public class GetContentBlockResponseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetContentBlockResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content_block")

  private val nullableContentBlockJsonAdapter: JsonAdapter<ContentBlockJson?> =
      moshi.adapter(ContentBlockJson::class.java, emptySet(), "content_block")

  public override fun toJson(writer: JsonWriter, value_: GetContentBlockResponseJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content_block")
    nullableContentBlockJsonAdapter.toJson(writer, value_.content_block)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): GetContentBlockResponseJson {
    // This stays null when the key is absent, so {} parses to a response with no content block.
    var content_block: ContentBlockJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content_block = nullableContentBlockJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetContentBlockResponseJson(
        content_block = content_block
    )
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GetContentBlockResponseJson").append(')')
  }
}
