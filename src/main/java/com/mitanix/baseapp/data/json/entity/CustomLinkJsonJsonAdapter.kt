/*
 * Converts CustomLinkJson to and from JSON objects with six keys. fromJson matches each name
 * against options and hands the value to the adapter for its type. It clears one bit of mask0 for
 * each key it reads. The final mask then decides whether to call the constructor directly or to
 * call the default-arguments constructor through reflection. toJson writes the same six keys in a
 * fixed order through the same adapters, and constructorRef is the only state kept between calls.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class CustomLinkJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CustomLinkJson>() {
  /**
   * selectName returns a key's index in this list, so the order here must match the when branches
   * and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "meta", "type", "uuid",
      "target_type", "contents")

  private val labelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val metaAdapter: JsonAdapter<CustomLinkMetaJson?> =
      moshi.adapter(CustomLinkMetaJson::class.java, emptySet(), "meta")

  /**
   * Built from a parameterized type because List::class.java alone carries no element type.
   */
  private val contentsAdapter: JsonAdapter<List<CustomLinkContentJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomLinkContentJson::class.java),
      emptySet(), "contents")

  @Volatile
  private var constructorRef: Constructor<CustomLinkJson>? = null


  override fun fromJson(reader: JsonReader): CustomLinkJson? {
    var label: String? = null
    var meta: CustomLinkMetaJson? = null
    var type: String? = null
    var uuid: String? = null
    var targetType: String? = null
    var contents: List<CustomLinkContentJson>? = null
    // All 32 bits start set, and bit n is cleared when key n appears, even with a null value, so
    // an explicit null overrides a default.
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
          label = labelAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv() // Clear bit 0.
        }
        1 -> {
          meta = metaAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv() // Clear bit 1.
        }
        2 -> {
          // labelAdapter is the shared nullable String adapter, reused for type, uuid and
          // target_type.
          type = labelAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv() // Clear bit 2.
        }
        3 -> {
          uuid = labelAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv() // Clear bit 3.
        }
        4 -> {
          targetType = labelAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv() // Clear bit 4.
        }
        5 -> {
          contents = contentsAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv() // Clear bit 5.
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, meaning every key was present. For example,
    // if only label and uuid arrive, the mask is 0xfffffff6 and the else branch runs.
    return if (mask0 == 0xffffffc0.toInt()) {
      CustomLinkJson(
        label,
        meta,
        type,
        uuid,
        targetType,
        contents
      )
    } else {
      // Bits still set in mask0 tell Kotlin's synthetic constructor which parameters take their
      // declared defaults; the trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
      val localConstructor: Constructor<CustomLinkJson> = this.constructorRef ?:
          CustomLinkJson::class.java.getDeclaredConstructor(String::class.java,
          CustomLinkMetaJson::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(label,
          meta,
          type,
          uuid,
          targetType,
          contents,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CustomLinkJson?) {
    // Only non-null objects are written; nullable use needs the adapter wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    labelAdapter.toJson(writer, value.label)
    writer.name("meta")
    metaAdapter.toJson(writer, value.meta)
    writer.name("type")
    labelAdapter.toJson(writer, value.type)
    writer.name("uuid")
    labelAdapter.toJson(writer, value.uuid)
    writer.name("target_type")
    labelAdapter.toJson(writer, value.target_type)
    writer.name("contents")
    contentsAdapter.toJson(writer, value.contents)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length: 21 prefix characters, 14 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CustomLinkJson").append(')') }
}
