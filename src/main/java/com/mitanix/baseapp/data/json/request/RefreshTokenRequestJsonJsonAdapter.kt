/*
 * Converts RefreshTokenRequestJson to and from a JSON object with the keys client_id,
 * refresh_token and grant_type, using one shared String adapter for all three. toJson writes the
 * keys in that fixed order. fromJson accepts them in any order and skips unknown keys. It throws
 * on a null or missing id or token. When grant_type is absent, it fills in the class default
 * through a reflected defaults constructor that is cached after its first use.
 */
package com.mitanix.baseapp.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefreshTokenRequestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshTokenRequestJson>() {
  /**
   * The position in this list is the index that selectName returns, so the when branches 0, 1 and
   * 2 must stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_id", "refresh_token",
      "grant_type")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "client_id")

  /**
   * Volatile, so a constructor found on one thread is seen by the others; two threads racing on
   * the first lookup each just store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RefreshTokenRequestJson>? = null

  override fun toJson(writer: JsonWriter, value_: RefreshTokenRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_id")
    valueAdapter.toJson(writer, value_.client_id)
    writer.name("refresh_token")
    valueAdapter.toJson(writer, value_.refresh_token)
    writer.name("grant_type")
    valueAdapter.toJson(writer, value_.grant_type)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): RefreshTokenRequestJson {
    var client_id: String? = null
    var refresh_token: String? = null
    var grant_type: String? = null
    reader.beginObject()
    // Starts with every bit set; bit 2 (value 4) stands for grant_type, matching its place as the
    // third constructor parameter.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          client_id = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_id",
              "client_id", reader)
        }
        1 -> {
          refresh_token = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refresh_token", "refresh_token", reader)
        }
        2 -> {
          // grant_type was present, so clear its bit in the defaults mask
          grant_type = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grant_type",
              "grant_type", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when grant_type is present, -1 and 0xfffffffb gives -5, so the plain constructor is
    // used; when it is absent, the mask stays -1 and is passed on, so bit 2 asks for the default.
    if (mask == 0xfffffffb.toInt()) {
      return RefreshTokenRequestJson(
          client_id = client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
          refresh_token = refresh_token ?: throw Util.missingProperty("refresh_token",
              "refresh_token", reader),
          grant_type = grant_type as String
      )
    } else {
      // grant_type was absent: use the synthetic constructor that applies the default value
      val localConstructorRef = this.constructorRef
          ?: RefreshTokenRequestJson::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // grant_type is null here and is ignored because its bit is set; the trailing null fills the
      // marker parameter.
      return localConstructorRef.newInstance(
          client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
          refresh_token ?: throw Util.missingProperty("refresh_token", "refresh_token", reader),
          grant_type,
          mask, null)
    }
  }

  override fun toString(): String {
    val sb = StringBuilder(45)
    sb.append("GeneratedJsonAdapter(").append("RefreshTokenRequestJson").append(')')
    return sb.toString()
  }
}
