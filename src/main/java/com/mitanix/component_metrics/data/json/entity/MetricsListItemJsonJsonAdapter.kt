/*
 * Converts MetricsListItemJson to and from JSON with one Long adapter for id and one shared
 * nullable String adapter for the five text fields. fromJson gathers values into locals while it
 * scans keys and builds the item once the object closes. toJson writes the six keys in a fixed
 * order. Only a missing or null id makes reading fail.
 */
package com.mitanix.component_metrics.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class MetricsListItemJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MetricsListItemJson>() {
  /**
   * A name's position in this list is the index that selectName returns, so it must stay in step
   * with the cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "value",
      "status",
      "description",
      "type",
    )

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): MetricsListItemJson? {
    var id: Long? = null
    var name: String? = null
    var value: String? = null
    var status: String? = null
    var description: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null id throws unexpectedNull here; an id that is missing altogether
        // throws missingProperty when the object is built.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> value = stringAdapter.fromJson(reader)
        3 -> status = stringAdapter.fromJson(reader)
        4 -> description = stringAdapter.fromJson(reader)
        5 -> type = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown keys with structured
          // values are passed over as well.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Repeated keys keep only the last value read; for example, two "status" entries "a" then "b"
    // give status "b".
    return MetricsListItemJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        value = value,
        status = status,
        description = description,
        type = type,
    )
  }

  override fun toJson(writer: JsonWriter, value: MetricsListItemJson?) {
    writer.writeMetricsListItemJson(value)
  }

  fun JsonWriter.writeMetricsListItemJson(value: MetricsListItemJson?) {
    // Null input is refused rather than written as JSON null; nullSafe wrapping is needed for
    // nullable writes.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("id")
    longAdapter.toJson(this, value.id)
    name("name")
    stringAdapter.toJson(this, value.name)
    name("value")
    stringAdapter.toJson(this, value.value)
    name("status")
    stringAdapter.toJson(this, value.status)
    name("description")
    stringAdapter.toJson(this, value.description)
    name("type")
    stringAdapter.toJson(this, value.type)
    endObject()
  }

  /**
   * 41 is the exact result length: 21 for the prefix, 19 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MetricsListItemJson").append(')')
    }
}
