/*
 * Reads and writes SiteJson, where id is required and name and is_default have constructor
 * defaults. While reading, a bit mask records which of the defaulted keys appeared. When both
 * appeared, the normal constructor is called. Otherwise the synthetic defaults constructor is
 * looked up once by reflection, cached, and given the mask so that it fills in defaults for the
 * absent keys.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SiteJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SiteJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "is_default")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_default")

  @Volatile
  private var constructorRef: Constructor<SiteJson>? = null

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("SiteJson").append(')') }

  public override fun fromJson(reader: JsonReader): SiteJson {
    var id: String? = null
    var name: String? = null
    var isDefault: Boolean? = null
    // The mask starts with all bits set; bit 1 stands for name and bit 2 for is_default, matching
    // their constructor parameter positions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isDefault = nullableBooleanAdapter.fromJson(reader)
          // $mask = 0xfffffffb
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
    // 0xfffffff9 is -1 with bits 1 and 2 cleared. For input {"id":"a","name":"x"} the mask ends as
    // 0xfffffffd, with bit 2 still set, so the defaults constructor supplies null for is_default.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SiteJson(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name,
          is_default = isDefault
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<SiteJson> = this.constructorRef ?:
        SiteJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
         this.constructorRef = it }
    // The trailing null fills the marker parameter, which only sets the defaults constructor's
    // signature apart.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name,
        isDefault,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: SiteJson?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("is_default")
    nullableBooleanAdapter.toJson(writer, value.is_default)
    writer.endObject()
  }
}
