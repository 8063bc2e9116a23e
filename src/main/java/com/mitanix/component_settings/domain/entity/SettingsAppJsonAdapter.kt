/*
 * Reads and writes SettingsApp as a JSON object whose only recognised key is
 * "minimalAndroidVersion", and hands the value to a String adapter supplied by Moshi. Any other
 * key is skipped, name and value together, so extra fields do not break parsing.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsAppJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsApp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minimalAndroidVersion")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "minimalAndroidVersion")

  public override fun fromJson(reader: JsonReader): SettingsApp {
    var minimalAndroidVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null or a missing key leaves minimalAndroidVersion null, and Settings passes that
        // null through unchanged.
        0 -> minimalAndroidVersion = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsApp(
        minimalAndroidVersion = minimalAndroidVersion
    )
  }

  public override fun toJson(writer: JsonWriter, value: SettingsApp?) {
    writeSettingsApp(writer, value)
  }

  public fun writeSettingsApp(writer: JsonWriter, value: SettingsApp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimalAndroidVersion")
    stringAdapter.toJson(writer, value.minimalAndroidVersion)
    writer.endObject()
  }

  /**
   * 33 is only the builder's initial capacity: 21 characters for the prefix, 11 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SettingsApp").append(')') }
}
