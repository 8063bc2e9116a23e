/*
 * Converts DeviceJson to and from JSON with a required code and a defaulted type. Only type has a
 * bit in mask0, because only type has a default. code fails with missingProperty when absent and
 * with unexpectedNull when null.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class DeviceJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  @Volatile
  private var constructorRef: Constructor<DeviceJson>? = null


  override fun fromJson(reader: JsonReader): DeviceJson? {
    var code: String? = null
    var type: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // No mask bit is cleared here; because code has no default, its presence is checked by
          // the null test after the loop.
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
          // An explicit null type throws instead of falling back to "android".
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffd.toInt() // Clear bit 1.
        }
      }
    }
    reader.endObject()
    // 0xfffffffd means type was read, and the cast of type succeeds because bit 1 is cleared only
    // after a non-null value is stored. For example, {"code":"x"} keeps mask0 at -1, so the
    // synthetic constructor gets bit 1 set and type becomes "android".
    return if (mask0 == 0xfffffffd.toInt()) {
      DeviceJson(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        type = type as String
      )
    } else {
      val localConstructor: Constructor<DeviceJson> = this.constructorRef ?:
          DeviceJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // code is still checked on this path, since the reflective branch runs whenever type is
      // absent.
      localConstructor.newInstance(code ?: throw Util.missingProperty("code", "code", reader),
          type,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: DeviceJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * 32 is 21 prefix characters, 10 for DeviceJson and 1 more.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DeviceJson").append(')') }
}
