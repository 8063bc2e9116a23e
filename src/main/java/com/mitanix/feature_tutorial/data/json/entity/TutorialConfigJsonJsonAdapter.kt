/*
 * Converts TutorialConfigJson to and from a JSON object keyed name and enabled. Reading fills
 * nullable locals as keys match, skips unknown keys and builds the object at the closing brace, so
 * a missing key leaves null. Writing emits both keys in that order.
 */
package com.mitanix.feature_tutorial.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TutorialConfigJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TutorialConfigJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "enabled")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can be read as null.
   */
  private val enabledAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "enabled")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TutorialConfigJson").append(')')
    }

  override fun fromJson(reader: JsonReader): TutorialConfigJson {
    var name: String? = null
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unlisted key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader)
        1 -> enabled = enabledAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TutorialConfigJson(
        name = name,
        enabled = enabled
    )
  }

  override fun toJson(writer: JsonWriter, value: TutorialConfigJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("enabled")
    enabledAdapter.toJson(writer, value.enabled)
    writer.endObject()
  }
}
