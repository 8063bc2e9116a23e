/*
 * Converts AboutFactJson to and from a JSON object with four string keys using Moshi. fromJson
 * walks the object's keys, matches each against the option table and hands the value to one shared
 * nullable string adapter, so a missing or null key leaves that field null. toJson delegates to
 * writeAboutFactJson, which writes every key in a fixed order, nulls included.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AboutFactJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AboutFactJson>() {
  /**
   * The key order sets the indices that selectName returns, so it must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "unit", "value",
      "icon")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toJson(writer: JsonWriter, value: AboutFactJson?) {
    writeAboutFactJson(writer, value)
  }

  override fun fromJson(reader: JsonReader): AboutFactJson {
    reader.beginObject()
    var name: String? = null
    var unit: String? = null
    var value: String? = null
    var icon: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        1 -> unit = stringAdapter.fromJson(reader)
        2 -> value = stringAdapter.fromJson(reader)
        3 -> icon = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AboutFactJson(name, unit, value, icon)
  }

  fun writeAboutFactJson(writer: JsonWriter, value: AboutFactJson?) {
      // The adapter itself rejects a null object; callers that need nulls wrap it with nullSafe().
      if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") 
          writer.beginObject()
      writer.name("name")
      stringAdapter.toJson(writer, value.name)
      writer.name("unit")
      stringAdapter.toJson(writer, value.unit)
      writer.name("value")
      stringAdapter.toJson(writer, value.value)
      writer.name("icon")
      stringAdapter.toJson(writer, value.icon)
      writer.endObject()
  }

  override fun toString(): String {
    // 35 is the exact length: the 21-character prefix, the 13-character type name and the closing
    // parenthesis.
    val sb = StringBuilder(35)
    sb.append("GeneratedJsonAdapter(").append("AboutFactJson").append(')')
    return sb.toString()
  }
}
