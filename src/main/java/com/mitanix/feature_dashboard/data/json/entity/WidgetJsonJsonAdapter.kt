/*
 * Reads and writes WidgetJson as a JSON object with name and layout keys. The name must be present
 * and non-null. The layout may be missing or null, and either case gives a null layout. Unknown
 * keys are skipped.
 */
package com.mitanix.feature_dashboard.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier")
public class WidgetJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WidgetJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "layout")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Typed as nullable so that its result can be stored without a null check in fromJson.
   */
  private val layoutAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "layout")

  override fun toString(): String = "GeneratedJsonAdapter(WidgetJson)"

  override fun fromJson(reader: JsonReader): WidgetJson {
    var name: String? = null
    var layout: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // There is no null check here: a JSON null leaves layout null, the same as a missing key.
        1 -> layout = layoutAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only name is checked for absence. Layout stays null when its key never appeared.
    return WidgetJson(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        layout = layout
    )
  }

  override fun toJson(writer: JsonWriter, value: WidgetJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("layout")
    // A null layout is passed on as is, so how it appears depends on that adapter and the writer's
    // null settings.
    layoutAdapter.toJson(writer, value.layout)
    writer.endObject()
  }
}
