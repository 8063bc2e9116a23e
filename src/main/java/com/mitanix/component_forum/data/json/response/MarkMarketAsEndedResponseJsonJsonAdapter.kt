/*
 * Converts MarkMarketAsEndedResponseJson to and from a JSON object with one required key,
 * "forum_market". fromJson passes that key's value to the MarketJson adapter from Moshi and skips
 * every other key. It then builds the response, or fails if the key was absent or null. toJson
 * writes back the single key.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.component_forum.data.json.entity.MarketJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarkMarketAsEndedResponseJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarkMarketAsEndedResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("forum_market")

  private val marketAdapter: JsonAdapter<MarketJson> = moshi.adapter(MarketJson::class.java,
      emptySet(), "forum_market")

  /**
   * 51 is the exact length: a prefix of 21, a class name of 29 and a closing parenthesis of 1.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MarkMarketAsEndedResponseJson").append(')') }

  override fun fromJson(reader: JsonReader): MarkMarketAsEndedResponseJson {
    var forumMarket: MarketJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Explicit null fails here; a repeated key keeps only the last value.
        0 -> forumMarket = marketAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("forum_market", "forum_market", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point without the key throws, because the field cannot be null.
    return MarkMarketAsEndedResponseJson(
        forum_market = forumMarket ?: throw Util.missingProperty("forum_market", "forum_market",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MarkMarketAsEndedResponseJson?) {
    // A null value throws instead of writing JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("forum_market")
    marketAdapter.toJson(writer, value.forum_market)
    writer.endObject()
  }
}
