/*
 * Reads and writes SettingsAppJson as a JSON object through Moshi, using one shared String adapter
 * for both version fields. Keys are matched by their index in a fixed options table, and unknown
 * keys are skipped. Writing emits both keys in a fixed order.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsAppJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsAppJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minimal_android_version",
      "minimal_ios_version")

  /**
   * The adapter is shared by both fields, and JSON null decodes to a null String instead of
   * throwing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "minimal_android_version")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SettingsAppJson").append(')') }

  public override fun fromJson(reader: JsonReader): SettingsAppJson {
    // If a key never appears, its field stays null, so {} gives both versions as null.
    var minimalAndroidVersion: String? = null
    var minimalIosVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minimalAndroidVersion = stringAdapter.fromJson(reader)
        1 -> minimalIosVersion = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the boundary of the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsAppJson(
        minimal_android_version = minimalAndroidVersion,
        minimal_ios_version = minimalIosVersion
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SettingsAppJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimal_android_version")
    // A null version is passed to writer.nullValue(), and the writer's serializeNulls setting
    // decides if the key is kept.
    stringAdapter.toJson(writer, value_.minimal_android_version)
    writer.name("minimal_ios_version")
    stringAdapter.toJson(writer, value_.minimal_ios_version)
    writer.endObject()
  }
}
