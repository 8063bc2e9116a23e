/*
 * Converts EditForumMarketRequestJson to and from a JSON object with a single "forum_market" key,
 * whose MarketJson value goes through Moshi's adapter for that type. Reading skips unknown keys
 * and throws if the key is absent or null, so every result carries a market. Writing emits only
 * that key.
 */
package com.mitanix.component_forum.data.json.request

import com.mitanix.component_forum.data.json.entity.MarketJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditForumMarketRequestJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditForumMarketRequestJson>() {
  /**
   * selectName returns 0 for "forum_market" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("forum_market")
  private val marketJsonAdapter: JsonAdapter<MarketJson> = moshi.adapter(MarketJson::class.java,
      emptySet(), "forum_market")

  override fun toString(): String = "GeneratedJsonAdapter(EditForumMarketRequestJson)"

  override fun fromJson(reader: JsonReader): EditForumMarketRequestJson {
    var forum_market: MarketJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is rejected here because the property type is non-null.
        0 -> forum_market = marketJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("forum_market", "forum_market", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a missing key leaves forum_market null at this point, and that case throws
    // missingProperty.
    return EditForumMarketRequestJson(
        forum_market = forum_market ?: throw Util.missingProperty("forum_market", "forum_market",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditForumMarketRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("forum_market")
    marketJsonAdapter.toJson(writer, value_.forum_market)
    writer.endObject()
  }
}
