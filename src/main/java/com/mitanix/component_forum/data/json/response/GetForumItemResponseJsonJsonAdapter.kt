/*
 * Converts GetForumItemResponseJson to and from a JSON object whose four keys are all optional and
 * all nullable. fromJson reads each recognised key through its own Moshi adapter and records which
 * keys appeared in a bitmask. If all four appeared, it calls the constructor directly. Otherwise
 * it uses Kotlin's default-argument constructor, found once by reflection and then cached, so the
 * missing fields take their declared defaults. toJson always writes all four keys, null ones
 * included.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.component_forum.data.json.entity.MarketJson
import com.mitanix.component_forum.data.json.entity.NewsJson
import com.mitanix.component_forum.data.json.entity.PostJson
import com.mitanix.component_forum.data.json.entity.SpecialOfferJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetForumItemResponseJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetForumItemResponseJson>() {
  /**
   * Each position in this list is the bit number cleared in mask0 and the branch index in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("forum_market", "offer", "news",
      "forum_post")

  private val forumMarketAdapter: JsonAdapter<MarketJson?> = moshi.adapter(MarketJson::class.java,
      emptySet(), "forum_market")

  private val offerAdapter: JsonAdapter<SpecialOfferJson?> = moshi.adapter(SpecialOfferJson::class.java,
      emptySet(), "offer")

  private val newsAdapter: JsonAdapter<NewsJson?> = moshi.adapter(NewsJson::class.java, emptySet(),
      "news")

  private val forumPostAdapter: JsonAdapter<PostJson?> = moshi.adapter(PostJson::class.java,
      emptySet(), "forum_post")

  /**
   * The constructor is looked up lazily and shared across threads. If two threads race, each one
   * only repeats the same lookup before the value is stored.
   */
  @Volatile
  private var constructorRef: Constructor<GetForumItemResponseJson>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetForumItemResponseJson").append(')') }

  override fun fromJson(reader: JsonReader): GetForumItemResponseJson {
    var forumMarket: MarketJson? = null
    var offer: SpecialOfferJson? = null
    var news: NewsJson? = null
    var forumPost: PostJson? = null
    // Starting from -1 means every bit is set, which marks each parameter as "use default". A key
    // that is read, even with a JSON null value, clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          forumMarket = forumMarketAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          offer = offerAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          news = newsAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          forumPost = forumPostAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four properties present: call the primary constructor directly.
    return if (mask0 == -16) {
      GetForumItemResponseJson(
          forum_market = forumMarket,
          offer = offer,
          news = news,
          forum_post = forumPost
      )
    } else {
      // For example, if only "news" arrives, mask0 is -1 and not 4, which is -5. Bits 0, 1 and 3
      // stay set, so forum_market, offer and forum_post take their defaults. The parameter types
      // must match the synthetic constructor: the four fields, then an Int mask and the marker.
      val localConstructor: Constructor<GetForumItemResponseJson> =
          this.constructorRef ?:
          GetForumItemResponseJson::class.java.getDeclaredConstructor(MarketJson::class.java,
          SpecialOfferJson::class.java, NewsJson::class.java, PostJson::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The marker argument is only there to select the synthetic signature, so null is passed.
      localConstructor.newInstance(
          forumMarket,
          offer,
          news,
          forumPost,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: GetForumItemResponseJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("forum_market")
    forumMarketAdapter.toJson(writer, value.forum_market)
    writer.name("offer")
    offerAdapter.toJson(writer, value.offer)
    writer.name("news")
    newsAdapter.toJson(writer, value.news)
    writer.name("forum_post")
    forumPostAdapter.toJson(writer, value.forum_post)
    writer.endObject()
  }
}
