/*
 * Moshi adapter for CompanyRequestJson. fromJson collects the three string fields and uses a mask
 * to track whether grant_type appeared. If it did, the plain constructor runs; otherwise the
 * cached synthetic defaults constructor fills in grant_type's default. toJson writes all three
 * fields.
 */
package com.mitanix.feature_auth.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyRequestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanyRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "client_id",
      "grant_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  @Volatile
  private var constructorRef: Constructor<CompanyRequestJson>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CompanyRequestJson").append(')') }

  override fun fromJson(reader: JsonReader): CompanyRequestJson {
    var email: String? = null
    var client_id: String? = null
    var grant_type: String? = null
    // Only bit 2, for grant_type, is ever cleared; bits 0 and 1 stay set because email and
    // client_id have no defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> client_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_id",
            "client_id", reader)
        // An explicit null for grant_type throws instead of falling back to the default; only a
        // missing key gets the default.
        2 -> {
          grant_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grant_type",
              "grant_type", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb equals -1 with bit 2 cleared, so this is the case where grant_type was present;
    // the cast holds because the bit is cleared only after a non-null value was stored.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults were present, call the constructor directly.
      return CompanyRequestJson(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        client_id = client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
        grant_type = grant_type as String
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    val localConstructor: Constructor<CompanyRequestJson> = this.constructorRef ?:
        CompanyRequestJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // When grant_type is absent, null is passed in its slot, and the still-set bit 2 makes the
    // constructor substitute "check_user".
    return localConstructor.newInstance(
        email ?: throw Util.missingProperty("email", "email", reader),
        client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
        grant_type,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: CompanyRequestJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("client_id")
    stringAdapter.toJson(writer, value.client_id)
    writer.name("grant_type")
    stringAdapter.toJson(writer, value.grant_type)
    writer.endObject()
  }
}
