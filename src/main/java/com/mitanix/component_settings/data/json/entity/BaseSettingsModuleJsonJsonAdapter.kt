/*
 * Reads and writes BaseSettingsModuleJson through Moshi's Boolean? adapter, handling just the
 * enabled key. fromJson skips any other key and always builds the base class itself, never a
 * subclass, so subclass-only fields in the input are dropped. A missing or null enabled gives
 * null.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BaseSettingsModuleJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseSettingsModuleJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

  public override fun fromJson(reader: JsonReader): BaseSettingsModuleJson {
    var enabled: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabled = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseSettingsModuleJson(
        enabled = enabled,
    )
  }

  public override fun toJson(writer: JsonWriter, value: BaseSettingsModuleJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.endObject()
  }

  /**
   * 44 matches the output length: 21 prefix characters, 22 for the class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BaseSettingsModuleJson").append(')') }
}
