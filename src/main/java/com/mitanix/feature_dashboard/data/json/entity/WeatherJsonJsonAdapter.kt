/*
 * Reads and writes WeatherJson as a JSON object keyed temperature, text and url. fromJson collects
 * each matched key into a nullable local and skips unknown keys. It builds the object only when
 * every property was present and non-null. toJson writes all three keys in a fixed order. Both
 * string fields share one String adapter.
 */
package com.mitanix.feature_dashboard.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier")
public class WeatherJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeatherJson>() {
  /**
   * selectName returns 0, 1 and 2 for temperature, text and url, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("temperature", "text", "url")

  /**
   * Uses the primitive int type, so the value is read as a JSON number into a Kotlin Int.
   */
  private val temperatureAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "temperature")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String = "GeneratedJsonAdapter(WeatherJson)"

  override fun fromJson(reader: JsonReader): WeatherJson {
    var temperature: Int? = null
    var text: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> temperature = temperatureAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("temperature", "temperature", reader)
        1 -> text = textAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("text", "text", reader)
        // The url is read with the same String adapter as text, since both are plain strings.
        2 -> url = textAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object fails here with a missing-property error, while a JSON null
    // already failed inside the loop.
    return WeatherJson(
        temperature = temperature ?: throw Util.missingProperty("temperature", "temperature",
            reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WeatherJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("temperature")
    temperatureAdapter.toJson(writer, value.temperature)
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("url")
    // The url is written with textAdapter as well, which mirrors how it is read.
    textAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
