/*
 * Reads and writes CommunitySettingsModuleJson with Moshi, handling only the enabled key through
 * the boxed Boolean adapter. fromJson skips unknown keys and yields null when enabled is absent or
 * null, and a repeated enabled key keeps its last value. toJson throws on a null instance, so
 * nullable callers need nullSafe().
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommunitySettingsModuleJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommunitySettingsModuleJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

  public override fun fromJson(reader: JsonReader): CommunitySettingsModuleJson {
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
    return CommunitySettingsModuleJson(
        enabled = enabled,
    )
  }

  public override fun toJson(writer: JsonWriter, value: CommunitySettingsModuleJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.endObject()
  }

  /**
   * 49 is the exact output length: 21 prefix characters, 27 for the class name and 1 parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CommunitySettingsModuleJson").append(')') }
}
