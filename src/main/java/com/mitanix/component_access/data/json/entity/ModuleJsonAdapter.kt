/*
 * Serializes Module as a JSON object with a single name key and reads it back, leaving name null
 * when the key is absent or null and skipping every other key.
 */
package com.mitanix.component_access.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ModuleJsonAdapter(moshi: Moshi) : JsonAdapter<Module>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toJson(writer: JsonWriter, value: Module?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Module? {
    reader.beginObject()
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If name appears more than once, the last value read wins.
        0 -> name = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Module(
        name = name
    )
  }

  /**
   * 28 is exactly the length of GeneratedJsonAdapter(Module).
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Module").append(')')
    }
}
