package com.mitanix.component_forum.data.json.request

import com.mitanix.component_forum.data.json.entity.MarketJson
import com.mitanix.component_forum.data.json.entity.PostJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Converts CreateForumItemRequestJson to and from a JSON object with optional "forum_post" and
 * "forum_market" keys, each handled by Moshi's nullable adapter for its type. While reading, mask0
 * records which keys appeared. When both did, the plain constructor is called. Otherwise Kotlin's
 * default-argument constructor is found by reflection, cached in constructorRef and given the
 * mask, so missing properties take their defaults.
 */
class CreateForumItemRequestJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateForumItemRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("forum_post", "forum_market")
  private val nullablePostJsonAdapter: JsonAdapter<PostJson?> = moshi.adapter(PostJson::class.java,
      emptySet(), "forum_post")
  private val nullableMarketJsonAdapter: JsonAdapter<MarketJson?> =
      moshi.adapter(MarketJson::class.java, emptySet(), "forum_market")

  /**
   * Volatile so that a constructor found on one thread is visible to others; if two threads race,
   * both look up the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CreateForumItemRequestJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CreateForumItemRequestJson)"

  override fun fromJson(reader: JsonReader): CreateForumItemRequestJson {
    var forum_post: PostJson? = null
    var forum_market: MarketJson? = null
    reader.beginObject()
    // Every bit starts set. Bit 0 is cleared once forum_post is read and bit 1 once forum_market
    // is read, even when the value is JSON null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // forum_post
          forum_post = nullablePostJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // forum_market
          forum_market = nullableMarketJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys are seen, the mask is 0xfffffffc and no defaults are needed. With only
    // forum_post present it is 0xfffffffe; bit 1 stays set, so the constructor below fills
    // forum_market with its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return CreateForumItemRequestJson(
          forum_post = forum_post,
          forum_market = forum_market
      )
    }
    val localConstructor: Constructor<CreateForumItemRequestJson> = constructorRef ?:
        CreateForumItemRequestJson::class.java.getDeclaredConstructor(PostJson::class.java,
        MarketJson::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    return localConstructor.newInstance(
        forum_post,
        forum_market,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateForumItemRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are always written; when a value is null, the writer's serializeNulls setting
    // decides whether that pair appears.
    writer.name("forum_post")
    nullablePostJsonAdapter.toJson(writer, value_.forum_post)
    writer.name("forum_market")
    nullableMarketJsonAdapter.toJson(writer, value_.forum_market)
    writer.endObject()
  }
}
