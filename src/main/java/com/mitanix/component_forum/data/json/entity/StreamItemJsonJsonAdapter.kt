/*
 * Converts a stream-item JSON object to and from StreamItemJson through delegate adapters, one per
 * type, taken from the supplied Moshi. fromJson stores each matched name's value in a local
 * variable and constructs the item after the closing brace. Both id and type must be present and
 * non-null, while the label and the four payload objects may be missing or null. toJson writes all
 * seven names back in the same order as the options table.
 */
package com.mitanix.component_forum.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamItemJsonJsonAdapter(moshi: Moshi) : JsonAdapter<StreamItemJson>() {
  /**
   * Indices 0 to 6 in this list are the branch numbers in fromJson, so the list and the when must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "datetime_label",
      "news", "forum_market", "offer", "forum_post")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  /**
   * This adapter is kept separate from nullableStringAdapter so that type, which is read through
   * it, gets an explicit null check while datetime_label does not.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "datetime_label")

  private val newsAdapter: JsonAdapter<NewsJson> = moshi.adapter(NewsJson::class.java, emptySet(), "news")

  private val marketAdapter: JsonAdapter<MarketJson> = moshi.adapter(MarketJson::class.java, emptySet(),
      "forum_market")

  private val offerAdapter: JsonAdapter<SpecialOfferJson> = moshi.adapter(SpecialOfferJson::class.java,
      emptySet(), "offer")

  private val postAdapter: JsonAdapter<PostJson> = moshi.adapter(PostJson::class.java, emptySet(),
      "forum_post")

  /**
   * 36 = 21 for the prefix + 14 for StreamItemJson + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("StreamItemJson").append(')') }

  override fun fromJson(reader: JsonReader): StreamItemJson {
    var id: Long? = null
    var type: String? = null
    var datetimeLabel: String? = null
    var news: NewsJson? = null
    var forumMarket: MarketJson? = null
    var offer: SpecialOfferJson? = null
    var forumPost: PostJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name: skip it together with its value
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // A JSON null for type throws unexpectedNull at once, whereas an absent type is caught
        // only after the loop.
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        2 -> datetimeLabel = nullableStringAdapter.fromJson(reader)
        // Payload objects are stored as returned, with no null check, and nothing here ties them
        // to the type value.
        3 -> news = newsAdapter.fromJson(reader)
        4 -> forumMarket = marketAdapter.fromJson(reader)
        5 -> offer = offerAdapter.fromJson(reader)
        6 -> forumPost = postAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, {"id":3,"type":"news"} with no other names yields an item whose label and four
    // payloads are all null. Leaving out type throws missingProperty.
    return StreamItemJson(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      type = type ?: throw Util.missingProperty("type", "type", reader),
      datetime_label = datetimeLabel,
      news = news,
      forum_market = forumMarket,
      offer = offer,
      forum_post = forumPost
    )
  }

  override fun toJson(writer: JsonWriter, value_: StreamItemJson?) {
    // Null input is refused instead of being written; wrap the adapter with nullSafe to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("datetime_label")
    nullableStringAdapter.toJson(writer, value_.datetime_label)
    writer.name("news")
    newsAdapter.toJson(writer, value_.news)
    writer.name("forum_market")
    marketAdapter.toJson(writer, value_.forum_market)
    writer.name("offer")
    offerAdapter.toJson(writer, value_.offer)
    writer.name("forum_post")
    postAdapter.toJson(writer, value_.forum_post)
    writer.endObject()
  }
}
