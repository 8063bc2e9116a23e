/*
 * Converts Image objects to and from a JSON object with nine named properties, passing each value
 * to a shared Moshi adapter for its type. fromJson records which names it saw in a bitmask. It
 * builds the Image through its primary constructor only when all nine appeared, and otherwise
 * through the reflective default-arguments constructor. toJson always writes all nine names in a
 * fixed order.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Image>() {
  /**
   * The index selectName returns for a name is also the bit it clears in mask and its constructor
   * parameter position, so reordering these names means changing fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "uri", "uuid",
      "imageId", "thumbnailPattern", "width", "height", "blurHash")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "imageId")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "width")

  /**
   * The reflective constructor is looked up on first need and reused after that; concurrent first
   * calls may each look it up, and the last write is kept.
   */
  @Volatile
  private var constructor: Constructor<Image>? = null

  override fun fromJson(reader: JsonReader): Image {
    // All bits start set, and reading a property clears its bit, so the bits still set mark absent
    // properties; an explicit JSON null still clears the bit and passes null.
    var mask = -1
    var title: String? = null
    var url: String? = null
    var uri: String? = null
    var uuid: String? = null
    var imageId: Long? = null
    var thumbnailPattern: String? = null
    var width: Int? = null
    var height: Int? = null
    var blurHash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names and their values are skipped, so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          url = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          uri = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          uuid = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          imageId = longAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          thumbnailPattern = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          width = integerAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          height = integerAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }
        8 -> {
          blurHash = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 8).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 has bits 0 through 8 cleared, meaning every property appeared; if title and url
    // were missing, mask would be 0xfffffe03 and the reflective path would run.
    if (mask == 0xfffffe00.toInt()) {
      return Image(
          title,
          url,
          uri,
          uuid,
          imageId,
          thumbnailPattern,
          width,
          height,
          blurHash
      )
    }
    // Some properties were absent: let the synthetic constructor apply their defaults.
    val localConstructor: Constructor<Image> = this.constructor ?: Image::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
    // The mask follows the nine values, so each parameter whose bit is still set gets its declared
    // default; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        title,
        url,
        uri,
        uuid,
        imageId,
        thumbnailPattern,
        width,
        height,
        blurHash,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties go to the value adapters, so whether they appear as JSON null follows the
    // writer's null-serialization setting.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("uri")
    stringAdapter.toJson(writer, value_.uri)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("imageId")
    longAdapter.toJson(writer, value_.imageId)
    writer.name("thumbnailPattern")
    stringAdapter.toJson(writer, value_.thumbnailPattern)
    writer.name("width")
    integerAdapter.toJson(writer, value_.width)
    writer.name("height")
    integerAdapter.toJson(writer, value_.height)
    writer.name("blurHash")
    stringAdapter.toJson(writer, value_.blurHash)
    writer.endObject()
  }

  /**
   * 27 is the exact length of GeneratedJsonAdapter(Image): a 21-character prefix, 5 for the name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Image").append(')')
  }
}
