/*
 * Converts Token to and from a JSON object with the keys accessToken, refreshToken and expires.
 * accessToken and refreshToken are required and non-null, while expires is optional. When expires
 * is present, the primary constructor is called. Otherwise a defaults constructor found by
 * reflection and cached in a volatile field fills expires with its declared default of null.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenJsonAdapter(moshi: Moshi) : JsonAdapter<Token>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken",
      "expires")

  /**
   * Non-null String adapter shared by both required tokens.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val expiresAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "expires")

  /**
   * Looked up on the first read without an expires key and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<Token>? = null

  public override fun fromJson(reader: JsonReader): Token {
    var accessToken: String? = null
    var refreshToken: String? = null
    var expires: String? = null
    // A cleared bit marks an optional parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "accessToken", reader)
        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
            "refreshToken", reader)
        2 -> {
          expires = expiresAdapter.fromJson(reader)
          // With only one optional parameter the mask can be set outright: -1 with bit 2 cleared
          // is -5.
          mask0 = -5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent expires leaves mask0 at -1 and takes the reflective route, which yields the
    // default null. An explicit "expires": null reaches this branch and also gives null.
    if (mask0 == -5) {
      // All optional parameters were read, so the primary constructor is enough.
      return Token(
          accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
          refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
              reader),
          expires = expires
      )
    } else {
      // Missing optional parameters take their defaults through the synthetic constructor.
      val localConstructor: Constructor<Token> = this.constructorRef
          ?: Token::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor's parameter order: the three values, the mask with bit 2
      // set, then null for the marker.
      return localConstructor.newInstance(
          accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
          refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
          expires,
          mask0,
          null
      )
    }
  }

  /**
   * A null Token must go through a nullSafe wrapper; expires is handed to its nullable adapter
   * even when it is null.
   */
  public override fun toJson(writer: JsonWriter, value_: Token?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("expires")
    expiresAdapter.toJson(writer, value_.expires)
    writer.endObject()
  }

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Token").append(')') }
}
